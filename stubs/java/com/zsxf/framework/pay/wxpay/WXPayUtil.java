// stubs/: billing stand-in for the maker's WeChat pay client: WeChat can't be had, so a payment
// only says that it was not made.
package com.zsxf.framework.pay.wxpay;

import android.content.Context;
import android.widget.Toast;

import com.zsxf.framework.bean.RechageBean;
import com.zsxf.framework.bean.resp.RespOrderBean;

public class WXPayUtil {
    private static Context context;

    public static void registerApp(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static void startPay(RespOrderBean order, RechageBean product) {
        if (context != null) Toast.makeText(context, "未安装微信，支付未完成", Toast.LENGTH_SHORT).show();
    }
}
