/*
 * Fetches one config entry from the server by keyword and shows it either in a WebView or in a
 * TextView. Subclasses change the title and the key by overriding documentTitle and configKey,
 * which onCreate calls before it builds the request. The request starts only after the views are
 * bound, because its callbacks write into them. A network error shows a message, while a failed
 * answer or an empty one leaves the page blank.
 */
package com.tormeto.classschedulecard_master.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPUtils;
import com.tormeto.classschedulecard_master.R;
import com.tormeto.classschedulecard_master.utils.ResponseUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ConfigBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqConfig;
import com.zsxf.framework.request.RequestConfig;

import com.google.gson.Gson;

import okhttp3.Call;

/**
 * Shows the document that the config key in the extras names (extras "title" and "keyword"): an
 * address is loaded in the page, any other value is shown as text.
 */
public class AgreementActivity extends AppCompatActivity {
    private TextView txtContent;
    private WebView webView;

    /**
     * This is a hook for subclasses; the base reads the "title" extra, and the result is applied
     * once in onCreate.
     */
    protected String documentTitle() {
        return getIntent().getStringExtra("title");
    }

    protected String configKey() {
        return getIntent().getStringExtra("keyword");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        ((TextView) findViewById(R.id.txtTitle)).setText(documentTitle());
        txtContent = findViewById(R.id.txtContent);
        webView = findViewById(R.id.webView);
        findViewById(R.id.imageBack).setOnClickListener(v -> finish());

        ReqConfig param = new ReqConfig();
        param.setAppId("schedulecard");
        param.setKeyword(configKey());
        param.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
        param.setAppCode("1.1.5");
        RequestConfig.getData(param, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                txtContent.setText("网络错误，请稍后重试");
            }

            @Override
            public void onResponse(String response, int id) {
                String body = ResponseBaseUtils.getRealResponse(response);
                // When the answer's code is not success, both views stay as the layout left them.
                if (!ResponseUtils.isSuccess(body)) return;
                ConfigBean bean = new Gson().fromJson(body, ConfigBean.class);
                // Only the first entry of the data list is used, and a missing or empty list shows
                // nothing.
                if (bean.getData() == null || bean.getData().isEmpty()) return;
                String value = bean.getData().get(0).getConfigValue();
                // Any value that starts with "http", https included, is loaded as a page and the
                // text view is hidden. A null value takes the text branch and hides the WebView
                // instead.
                if (value != null && value.startsWith("http")) {
                    txtContent.setVisibility(View.GONE);
                    webView.loadUrl(value);
                } else {
                    webView.setVisibility(View.GONE);
                    txtContent.setText(value);
                }
            }
        });
    }
}
