// stubs/: the maker's backend client: posts a request as JSON through OkHttpUtils and hands the
// answer to the callback. The backend's address is the setting "zsxf.server" (a system
// property), which points at the stand-in server on this machine.
package com.zsxf.framework.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.function.Consumer;

import okhttp3.Call;

public class BaseRequest {
    public static String serverUrl() {
        String url = System.getProperty("zsxf.server", "http://127.0.0.1:8089/");
        return url.endsWith("/") ? url : url + "/";
    }

    public static void post(String path, Object request, StringCallback callback) {
        OkHttpUtils.postJson(serverUrl() + "api/" + path, new Gson().toJson(request), callback);
    }

    /** Posts the request and hands on the answer's data when its code is "0"; failures are dropped. */
    public static void fetch(String path, Object request, Consumer<JsonElement> onData) {
        post(path, request, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                JsonObject answer = JsonParser.parseString(response).getAsJsonObject();
                if ("0".equals(answer.get("code").getAsString())) onData.accept(answer.get("data"));
            }
        });
    }
}
