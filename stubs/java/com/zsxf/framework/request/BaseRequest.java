// stubs/: the maker's backend client: posts a request as JSON through OkHttpUtils and hands the
// answer to the callback. The backend's address is the setting "zsxf.server" (a system
// property), which points at the stand-in server on this machine.
package com.zsxf.framework.request;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

public class BaseRequest {
    public static String serverUrl() {
        String url = System.getProperty("zsxf.server", "http://127.0.0.1:8089/");
        return url.endsWith("/") ? url : url + "/";
    }

    public static void post(String path, Object request, StringCallback callback) {
        OkHttpUtils.postJson(serverUrl() + "api/" + path, new Gson().toJson(request), callback);
    }
}
