// stubs/: an ad list: the category it points at and its entries.
package com.zsxf.framework.bean;

import java.util.List;

public class AdBean {
    private String itemsId;
    private List<AdMaterialBean> dataList;

    public String getItemsId() { return itemsId; }
    public List<AdMaterialBean> getDataList() { return dataList; }
}
