// stubs/: the maker's video page request, answered by the backend at "video".
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqVideoBean;

public class RequestGetVideo {
    public static void getData(ReqVideoBean request, StringCallback callback) {
        BaseRequest.post("video", request, callback);
    }
}
