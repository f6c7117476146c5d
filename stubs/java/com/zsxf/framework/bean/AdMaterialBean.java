// stubs/: one entry of an ad list (a banner image).
package com.zsxf.framework.bean;

public class AdMaterialBean {
    private String coverImage;

    public String getCoverImage() { return coverImage; }
}
