/*
 * Colours the window's status bar from a colour resource, and sizes a spacer view to the system
 * status bar height.
 */
package com.tormeto.classschedulecard_master.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

/**
 * Status bar colour, and a spacer view as tall as the status bar.
 */
public class StatusBarUtil {
    public static void setStatusBar(Activity activity, int colorRes) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }

    public static void setMyBarHeight(View bar, Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        ViewGroup.LayoutParams params = bar.getLayoutParams();
        // The height is looked up by the name status_bar_height in the android package. An id of 0
        // means no such dimen, so the spacer collapses to zero height. The bar must already have
        // layout params, for example from inflation.
        params.height = id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
        bar.setLayoutParams(params);
    }
}
