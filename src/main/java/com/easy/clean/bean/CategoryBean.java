/*
 * Read-only holder for the home_category response: status, message and a list of categories, each
 * with an id, a title and an icon path. Fields are only read through getters.
 */
package com.easy.clean.bean;

import java.util.List;

/**
 * Answer of home_category: the categories shown as icons on the home tab.
 */
public class CategoryBean {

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

        private int id;
        private String title;
        /**
         * Icon path or address as a plain string, shown next to the title.
         */
        private String app_icon;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getApp_icon() {
            return app_icon;
        }
    }
}
