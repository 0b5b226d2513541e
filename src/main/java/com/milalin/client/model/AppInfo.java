/*
 * Immutable holder for a list entry's title, its file name (used to identify the article), and its
 * image URL. toString returns the title so list adapters display it.
 */
package com.milalin.client.model;

/** 文章或应用条目 */
public class AppInfo {
    private String title;
    private String fileName;
    private String imgUrl;

    public AppInfo(String title, String fileName, String imgUrl) {
        this.title = title;
        this.fileName = fileName;
        this.imgUrl = imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getFileName() {
        return fileName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    @Override
    public String toString() {
        return title;
    }
}
