/*
 * Opens a private preference file named after the package plus "_preferences" and keeps it in a
 * static field, so init must run before any read.
 */
package com.tormeto.classschedulecard_master.classutile.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's default preferences, opened once by app.initUtils.
 */
public class Preferences {
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
