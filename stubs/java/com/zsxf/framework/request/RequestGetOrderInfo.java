// stubs/: the maker's new order request, answered by the backend at "order".
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqOrderBean;

public class RequestGetOrderInfo {
    public static void getData(ReqOrderBean request, StringCallback callback) {
        BaseRequest.post("order", request, callback);
    }
}
