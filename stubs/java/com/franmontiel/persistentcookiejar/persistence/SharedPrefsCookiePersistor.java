// stubs/: stand-in for PersistentCookieJar's SharedPrefsCookiePersistor: persistent cookies saved
// as Set-Cookie text in SharedPreferences.
package com.franmontiel.persistentcookiejar.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class SharedPrefsCookiePersistor {
    private final SharedPreferences prefs;

    public SharedPrefsCookiePersistor(Context context) {
        prefs = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE);
    }

    private static String key(Cookie c) {
        return (c.secure() ? "https" : "http") + "://" + c.domain() + c.path() + "|" + c.name();
    }

    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>();
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            HttpUrl url = HttpUrl.parse(e.getKey().substring(0, e.getKey().lastIndexOf('|')));
            Cookie c = url == null ? null : Cookie.parse(url, String.valueOf(e.getValue()));
            if (c != null) cookies.add(c);
        }
        return cookies;
    }

    /**
     * Cookies are stored as Set-Cookie text and read back with Cookie.parse against the key's URL,
     * whereas the library stores each one as encoded serialized data.
     */
    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie c : cookies) if (c.persistent()) editor.putString(key(c), c.toString());
        editor.apply();
    }

    public void remove(Cookie cookie) {
        prefs.edit().remove(key(cookie)).apply();
    }
}
