/*
 * Keeps one eagerly built instance that callers reach through instance(); init must run before
 * anything needs the context, and the cookie jar is whichever one was last set.
 */
package com.tormeto.classschedulecard_master.classutile.app;

import android.content.Context;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;

/**
 * App-wide holder of the application context and the HTTP client's cookie jar.
 */
public class Cache {
    private static final Cache INSTANCE = new Cache();
    private Context context;
    private PersistentCookieJar cookieJar;

    public static Cache instance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Storing the application context keeps this long-lived singleton from holding on to the
        // activity or service that was passed in.
        this.context = context.getApplicationContext();
    }

    public void setCookieJar(PersistentCookieJar cookieJar) {
        this.cookieJar = cookieJar;
    }
}
