// stubs/: a request for one page of a category's videos.
package com.zsxf.framework.bean.req;

public class ReqVideoBean {
    private String categoryId;
    private String pageSize;
    private String pageIndex;
    private String appId;
    private String videoType;
    private String orderBy;

    public void setCategoryId(String categoryId) { this.categoryId = categoryId; }
    public void setPageSize(String pageSize) { this.pageSize = pageSize; }
    public void setPageIndex(String pageIndex) { this.pageIndex = pageIndex; }
    public void setAppId(String appId) { this.appId = appId; }
    public void setVideoType(String videoType) { this.videoType = videoType; }
    public void setOrderBy(String orderBy) { this.orderBy = orderBy; }
}
