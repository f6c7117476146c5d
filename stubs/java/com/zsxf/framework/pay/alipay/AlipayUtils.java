// stubs/: billing stand-in for the maker's Alipay client: Alipay can't be had, so every payment
// answers unpaid.
package com.zsxf.framework.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zsxf.framework.bean.RechageBean;
import com.zsxf.framework.bean.resp.RespOrderBean;

public class AlipayUtils {
    private final NotifyListener listener;

    public AlipayUtils(Activity activity, NotifyListener listener) {
        this.listener = listener;
    }

    public void startPay(RespOrderBean order, RechageBean product) {
        new Handler(Looper.getMainLooper()).post(() -> listener.error("unpaid " + order.getData().getOutTradeNo()));
    }

    public static void notifyOrder(String prepayId) {
        Log.d("AlipayUtils", "notifyOrder " + prepayId);
    }
}
