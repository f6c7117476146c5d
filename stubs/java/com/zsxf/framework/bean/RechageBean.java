// stubs/: a membership product; signType 1 is an Alipay renewal.
package com.zsxf.framework.bean;

public class RechageBean {
    private String productId;
    private String name;
    private String description;
    private int price;
    private int salePrice;
    private int singleAmount;
    private int signType;

    public String getProductId() { return productId; }
    public String getName() { return name; }
    public String getDescription() { return description; }
    public int getPrice() { return price; }
    public int getSalePrice() { return salePrice; }
    public int getSingleAmount() { return singleAmount; }
    public int getSignType() { return signType; }
}
