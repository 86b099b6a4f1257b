/*
 * Describes one uploaded file as a directory plus three file names, all kept as plain strings.
 */
package com.belvelio.bean;

/**
 * 上传后的一个文件：dir 为目录地址，name、mid_、thumb 为原图、中图、缩略图的文件名
 */
public class UploadFileAttr {
    /**
     * No path is built here. dir and each name are stored separately, so a caller must join them
     * itself.
     */
    private String dir;
    private String name;
    private String mid_;
    private String thumb;

    public String getDir() {
        return dir;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMid_() {
        return mid_;
    }

    public void setMid_(String mid_) {
        this.mid_ = mid_;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
