package com.belvelio.model;

import java.util.List;

/**
 * Answer of an image upload: the stored images.
 */
public class UploadImage {
    private List<ImagesBean> images;

    public List<ImagesBean> getImages() {
        return images;
    }

    public void setImages(List<ImagesBean> images) {
        this.images = images;
    }

    public static class ImagesBean {
        private String dir;
        private String name;
        private String thumb;
        private String mid_;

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

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getMid_() {
            return mid_;
        }

        public void setMid_(String mid_) {
            this.mid_ = mid_;
        }
    }
}
