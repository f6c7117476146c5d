// stubs/: a product list request.
package com.zsxf.framework.bean.req;

public class ReqRechageBean {
    private String useType;
    private String appId;
    private String appCode;
    private String channelNumber;

    public void setUseType(String useType) { this.useType = useType; }
    public void setAppId(String appId) { this.appId = appId; }
    public void setAppCode(String appCode) { this.appCode = appCode; }
    public void setChannelNumber(String channelNumber) { this.channelNumber = channelNumber; }
}
