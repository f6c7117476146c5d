package com.tormeto.classschedulecard_master.ui.activity;

/**
 * 会员服务协议: the document named by the extras "protocol" (config key) and "txtTitle".
 */
public class ServiceProtocolActivity extends AgreementActivity {
    @Override
    protected String documentTitle() {
        return getIntent().getStringExtra("txtTitle");
    }

    @Override
    protected String configKey() {
        return getIntent().getStringExtra("protocol");
    }
}
