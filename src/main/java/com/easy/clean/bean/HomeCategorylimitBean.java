/*
 * Read-only holder for the categoryservicegoodlimit response with two levels: a list of
 * categories, and inside each category a list of ServiceBean entries with an id and a title.
 * Callers read a category first, then its services.
 */
package com.easy.clean.bean;

import java.util.List;

/**
 * Answer of categoryservicegoodlimit: each category with its limited-time services.
 */
public class HomeCategorylimitBean {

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
        private String list_img;
        /**
         * May be null or empty for a category without limited services, since the getter returns
         * what was stored.
         */
        private List<ServiceBean> service;

        public int getId() {
            return id;
        }

        public String getList_img() {
            return list_img;
        }

        public List<ServiceBean> getService() {
            return service;
        }

        public static class ServiceBean {

            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
