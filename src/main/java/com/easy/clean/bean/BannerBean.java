/*
 * Read-only holder for the banner response: status, message and a list of DataBean items, each
 * with an image path and a target url. The getter returns the stored list as is, which may be null
 * or empty.
 */
package com.easy.clean.bean;

import java.util.List;

/**
 * Answer of banner: the home banners, each an image path and the page it opens.
 */
public class BannerBean {

    private int status;
    private String message;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String img;
        private String url;

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }
    }
}
