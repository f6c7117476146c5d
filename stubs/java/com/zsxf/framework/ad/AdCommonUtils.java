// stubs/: plain stand-in for the maker's ad loader: the ad services can't be had, so every
// request reports to its listener that no ad was filled.
package com.zsxf.framework.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class AdCommonUtils {
    public static void sendAdRequest(ReqAdParamBean param, Context context, Activity activity, ViewGroup container,
                                     AdCallBackListener listener, boolean showClose) {
        sendAdRequest(param, context, activity, container, listener);
    }

    public static void sendAdRequest(ReqAdParamBean param, Context context, Activity activity, ViewGroup container,
                                     AdCallBackListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.fail("no " + param.getAdType() + " ad from " + param.getAdPlatform());
        });
    }
}
