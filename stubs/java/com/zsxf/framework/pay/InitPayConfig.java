// stubs/: the maker's pay set-up: asks the backend for the app's pay config and sets the flags of
// the channels it offers (Alipay, WeChat app pay, WeChat H5 pay).
package com.zsxf.framework.pay;

import com.google.gson.JsonObject;
import com.zsxf.framework.bean.req.ReqPayConfig;
import com.zsxf.framework.request.BaseRequest;

public class InitPayConfig {
    public static boolean ALI_INIT_FLAG;
    public static boolean WX_INIT_FLAG;
    public static boolean WX_H5_INIT_FLAG;

    public static void initConfig(ReqPayConfig config) {
        BaseRequest.fetch("payConfig", config, answer -> {
            JsonObject data = answer.getAsJsonObject();
            ALI_INIT_FLAG = data.get("aliPay").getAsBoolean();
            WX_INIT_FLAG = data.get("wxPay").getAsBoolean();
            WX_H5_INIT_FLAG = data.get("wxH5Pay").getAsBoolean();
        });
    }
}
