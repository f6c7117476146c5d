// stubs/: the maker's pay set-up: asks the backend for the app's pay config and sets the flags of
// the channels it offers (Alipay, WeChat app pay, WeChat H5 pay).
package com.zsxf.framework.pay;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqPayConfig;
import com.zsxf.framework.request.BaseRequest;

import okhttp3.Call;

public class InitPayConfig {
    public static boolean ALI_INIT_FLAG;
    public static boolean WX_INIT_FLAG;
    public static boolean WX_H5_INIT_FLAG;

    public static void initConfig(ReqPayConfig config) {
        BaseRequest.post("payConfig", config, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                JsonObject answer = JsonParser.parseString(response).getAsJsonObject();
                if (!"0".equals(answer.get("code").getAsString())) return;
                JsonObject data = answer.getAsJsonObject("data");
                ALI_INIT_FLAG = data.get("aliPay").getAsBoolean();
                WX_INIT_FLAG = data.get("wxPay").getAsBoolean();
                WX_H5_INIT_FLAG = data.get("wxH5Pay").getAsBoolean();
            }
        });
    }
}
