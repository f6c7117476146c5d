package com.tormeto.classschedulecard_master.ui.activity;

/**
 * 自动续费协议: the document named by the extra "agreement" (config key).
 */
public class RenewalActivity extends AgreementActivity {
    @Override
    protected String documentTitle() {
        return "自动续费协议";
    }

    @Override
    protected String configKey() {
        return getIntent().getStringExtra("agreement");
    }
}
