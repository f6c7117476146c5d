// stubs/: a config request, by keyword.
package com.zsxf.framework.bean.req;

public class ReqConfig {
    private String appId;
    private String channelNumber;
    private String appCode;
    private String keyword;
    private String deviceNo;

    public void setAppId(String appId) { this.appId = appId; }
    public void setChannelNumber(String channelNumber) { this.channelNumber = channelNumber; }
    public void setAppCode(String appCode) { this.appCode = appCode; }
    public void setKeyword(String keyword) { this.keyword = keyword; }
    public void setDeviceNo(String deviceNo) { this.deviceNo = deviceNo; }
}
