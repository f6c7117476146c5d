// stubs/: the maker's product list request, answered by the backend at "products".
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqRechageBean;

public class RequestGetProductInfo {
    public static void getData(ReqRechageBean request, StringCallback callback) {
        BaseRequest.post("products", request, callback);
    }
}
