// stubs/: one video of a category.
package com.zsxf.framework.bean;

public class VideoInfoBean {
    private String title;
    private String description;
    private String link;
    private String coverImage;
    private String keywords;
    private String duration;
    private String upVote;

    public String getTitle() { return title; }
    public String getDescription() { return description; }
    public String getLink() { return link; }
    public String getCoverImage() { return coverImage; }
    public String getKeywords() { return keywords; }
    public String getDuration() { return duration; }
    public String getUpVote() { return upVote; }
}
