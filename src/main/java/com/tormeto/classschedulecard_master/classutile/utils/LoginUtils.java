/*
 * Builds an intent for the framework's sign-in activity carrying the app id, app version, channel
 * and platform, then starts it for a result on the held activity, so that activity's
 * onActivityResult must check the same request code.
 */
package com.tormeto.classschedulecard_master.classutile.utils;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.zsxf.framework.ui.LoginBaseActivity;

/**
 * Opens the sign-in screen for result 2457 from the given activity, which receives the token
 * under "resultKey".
 */
public class LoginUtils {
    private final Activity activity;

    public LoginUtils(Activity activity) {
        this.activity = activity;
    }

    public void authLogin() {
        Intent intent = new Intent(activity, LoginBaseActivity.class);
        intent.putExtra("myAppId", "schedulecard");
        // The request code goes both into the extras and into startActivityForResult, so the two
        // values must stay equal.
        intent.putExtra("requestCode", 2457);
        intent.putExtra("resultKey", "resultKey");
        intent.putExtra("appVersion", "1.1.5");
        // The channel comes from the stored preference, with a fixed default when none was saved.
        intent.putExtra("channelNo", SPUtils.getInstance().getString("app_channel_no", "Umeng"));
        intent.putExtra("platform", "android");
        activity.startActivityForResult(intent, 2457);
    }
}
