// stubs/: the maker's ad request: platform, ids and display switches, as the backend sends them.
package com.zsxf.framework.ad;

public class ReqAdParamBean {
    private String adPlatform;
    private String adAppId;
    private String adCodeId;
    private String adKey;
    private String remark;
    private String adSetting;
    private String adType;
    private boolean reqPermission;
    private boolean downloadPopup;
    private int width;
    private int height;

    public String getAdPlatform() { return adPlatform; }
    public void setAdPlatform(String adPlatform) { this.adPlatform = adPlatform; }
    public String getAdAppId() { return adAppId; }
    public void setAdAppId(String adAppId) { this.adAppId = adAppId; }
    public String getAdCodeId() { return adCodeId; }
    public void setAdCodeId(String adCodeId) { this.adCodeId = adCodeId; }
    public String getAdKey() { return adKey; }
    public void setAdKey(String adKey) { this.adKey = adKey; }
    public String getRemark() { return remark; }
    public void setRemark(String remark) { this.remark = remark; }
    public String getAdSetting() { return adSetting; }
    public void setAdSetting(String adSetting) { this.adSetting = adSetting; }
    public String getAdType() { return adType; }
    public void setAdType(String adType) { this.adType = adType; }
    public boolean isReqPermission() { return reqPermission; }
    public void setReqPermission(boolean reqPermission) { this.reqPermission = reqPermission; }
    public boolean isDownloadPopup() { return downloadPopup; }
    public void setDownloadPopup(boolean downloadPopup) { this.downloadPopup = downloadPopup; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
}
