// stubs/: the maker's config request, answered by the backend at "config".
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqConfig;

public class RequestConfig {
    public static void getData(ReqConfig request, StringCallback callback) {
        BaseRequest.post("config", request, callback);
    }
}
