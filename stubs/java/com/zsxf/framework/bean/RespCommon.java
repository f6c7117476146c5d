// stubs/: the backend's common answer: code "0" is success, msg says why not.
package com.zsxf.framework.bean;

public class RespCommon {
    private String code;
    private String msg;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
}
