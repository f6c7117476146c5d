// stubs/: the maker's ad list request, answered by the backend at "adList".
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqGetAdListBean;

public class RequestGetAdList {
    public static void getData(ReqGetAdListBean request, StringCallback callback) {
        BaseRequest.post("adList", request, callback);
    }
}
