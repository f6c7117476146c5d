// stubs/: the maker's platform ad request, answered by the backend at "platAd".
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqPlatAdBean;

public class RequestPlatAd {
    public static void getAdsenseData(ReqPlatAdBean request, StringCallback callback) {
        BaseRequest.post("platAd", request, callback);
    }
}
