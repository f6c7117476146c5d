/*
 * Reads one string from the private share_data preferences file, and returns defValue when the key
 * holds nothing.
 */
package com.tormeto.classschedulecard_master.utils;

import android.content.Context;

/**
 * Values kept in the app's "share_data" preferences.
 */
public class SharedPreferencesUtil {
    private static final String FILE_NAME = "share_data";

    public static String getString(Context context, String key, String defValue) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }
}
