/*
 * Read-only holder for the servicegoods response: a list of services of one category, each
 * carrying its category id and title.
 */
package com.easy.clean.bean;

import java.util.List;

/**
 * Answer of servicegoods: the services of one category.
 */
public class SecondItemBean {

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

        /**
         * The parent category's id, not the service's own id; no separate service id field is held
         * here.
         */
        private int category_id;
        private String title;

        public int getCategory_id() {
            return category_id;
        }

        public String getTitle() {
            return title;
        }
    }
}
