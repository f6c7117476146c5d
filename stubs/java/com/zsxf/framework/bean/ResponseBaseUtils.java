// stubs/: the maker's answer unwrapper; the stand-in backend sends its answers plain, so the
// body is the answer.
package com.zsxf.framework.bean;

public class ResponseBaseUtils {
    public static String getRealResponse(String response) {
        return response == null ? null : response.trim();
    }
}
