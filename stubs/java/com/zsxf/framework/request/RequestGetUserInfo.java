// stubs/: the maker's user info request, answered by the backend at "userInfo".
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqUser;

public class RequestGetUserInfo {
    public static void getUserInfo(ReqUser request, StringCallback callback) {
        BaseRequest.post("userInfo", request, callback);
    }
}
