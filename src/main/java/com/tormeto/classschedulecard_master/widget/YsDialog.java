/*
 * Asks for consent once. If the app_privacy_agreed flag is already set, success fires at once and
 * no dialog is shown. Otherwise a dialog that cannot be cancelled offers two buttons. Agreeing
 * stores the flag and then calls success. Refusing calls error and stores nothing, so the dialog
 * comes back on the next call.
 */
package com.tormeto.classschedulecard_master.widget;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.SPUtils;

/**
 * 隐私政策 consent: shown until it is agreed to once; agreeing reports success, refusing error.
 */
public class YsDialog {
    private static final String KEY_AGREED = "app_privacy_agreed";

    public interface YsDialogListener {
        void success();

        void error();
    }

    public static void showYsDialog(Activity activity, YsDialogListener listener) {
        if (SPUtils.getInstance().getBoolean(KEY_AGREED)) {
            listener.success();
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("用户协议与隐私政策")
                .setMessage("感谢您使用课程表！我们依据《用户协议》和《隐私政策》处理您的个人信息，"
                        + "仅用于提供课程、会员与账号服务。请您阅读并同意后开始使用。")
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> {
                    // The flag is written before success runs, so anything success starts already
                    // sees consent as given.
                    SPUtils.getInstance().put(KEY_AGREED, true);
                    listener.success();
                })
                .setNegativeButton("不同意", (dialog, which) -> listener.error())
                .show();
    }
}
