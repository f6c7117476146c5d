/*
 * Starts the Umeng SDK on the application context with UM_APP_KEY and the channel saved under
 * app_channel_no, falling back to "Umeng" when none is saved.
 */
package com.tormeto.classschedulecard_master.utils;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.umeng.commonsdk.UMConfigure;

/**
 * Umeng set-up, done once the privacy consent is given.
 */
public class ShareUtil {
    public static final String UM_APP_KEY = "YOUR_UM_APP_KEY";

    public static void init(Context context) {
        UMConfigure.init(context.getApplicationContext(), UM_APP_KEY, SPUtils.getInstance().getString("app_channel_no", "Umeng"));
    }
}
