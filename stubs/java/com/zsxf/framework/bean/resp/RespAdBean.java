// stubs/: the answer to an ad list request.
package com.zsxf.framework.bean.resp;

import com.zsxf.framework.bean.AdBean;
import com.zsxf.framework.bean.RespCommon;

public class RespAdBean extends RespCommon {
    private AdBean data;

    public AdBean getData() { return data; }
}
