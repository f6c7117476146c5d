// stubs/: stand-in for okhttputils' LoggerInterceptor: logs each request and its answer.
package com.zhy.http.okhttp.log;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class LoggerInterceptor implements Interceptor {
    private final String tag;

    public LoggerInterceptor(String tag) {
        this.tag = tag;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // Logs each body's first 4096 bytes; the library's one-argument constructor doesn't.
        Log.d(tag, chain.request().method() + " " + chain.request().url() + " -> " + response.code()
                + " " + response.peekBody(4096).string());
        return response;
    }
}
