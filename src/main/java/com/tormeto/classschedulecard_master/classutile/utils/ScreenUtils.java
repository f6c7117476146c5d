/*
 * Caches the context's display metrics in a static field, so init has to run before anything reads
 * them.
 */
package com.tormeto.classschedulecard_master.classutile.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen metrics, read once by app.initUtils.
 */
public class ScreenUtils {
    private static DisplayMetrics metrics;

    public static void init(Context context) {
        metrics = context.getResources().getDisplayMetrics();
    }
}
