/*
 * Shows short toasts through one reused Toast, so a new message replaces the text of the current
 * toast instead of queuing another one; init must run first to supply the context.
 */
package com.tormeto.classschedulecard_master.classutile.cutils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {
    private static Toast toast;
    private static Handler handler = new Handler(Looper.getMainLooper());
    public static Context context;

    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    public static void show(final int resId) {
        show(context.getString(resId));
    }

    /**
     * The toast is built or updated on the calling thread, but show is posted to the main looper.
     */
    public static void show(final String text) {
        if (toast == null) {
            toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
            toast.setDuration(Toast.LENGTH_SHORT);
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                toast.show();
            }
        });
    }

}
