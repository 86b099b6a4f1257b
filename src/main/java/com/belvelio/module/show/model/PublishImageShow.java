/*
 * A fixed slot is built from its tip alone and starts with a null path. An extra picture is built
 * from a path with extra set.
 */
package com.belvelio.module.show.model;

/**
 * 发布作品时的一张图片：固定位置（正面、侧面、合影）带提示文字，path 为本地图片路径，空表示还没有选
 */
public class PublishImageShow {
    private String tip;
    private String path;
    /**
     * 固定位置之外追加的图片
     */
    private boolean extra;

    public PublishImageShow() {
    }

    public PublishImageShow(String tip) {
        this.tip = tip;
    }

    public PublishImageShow(String path, boolean extra) {
        this.path = path;
        this.extra = extra;
    }

    public String getTip() {
        return tip;
    }

    public String getPath() {
        return path;
    }

    /**
     * path is the only value that can change after construction, while tip and extra stay as the
     * constructor set them.
     */
    public void setPath(String path) {
        this.path = path;
    }
}
