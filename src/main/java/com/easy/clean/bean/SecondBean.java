/*
 * Read-only holder for the category response: status, message and a list of categories, each with
 * an id, a title and a list image. Fields are only read through getters.
 */
package com.easy.clean.bean;

import java.util.List;

/**
 * Answer of category: the category list of the category tab.
 */
public class SecondBean {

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
        private String list_img;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Image path for the category row.
         */
        public String getList_img() {
            return list_img;
        }
    }
}
