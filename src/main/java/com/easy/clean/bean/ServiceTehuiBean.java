/*
 * Read-only holder for the serviceGoodsByType response; one class serves both request types, so
 * each item carries an id, title, name, subtitle and list image whatever the type.
 */
package com.easy.clean.bean;

import java.util.List;

/**
 * Answer of serviceGoodsByType: the offers (type 2) or the hot services (type 3).
 */
public class ServiceTehuiBean {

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
         * Both name and title are held; the search description above matches on either of them.
         */
        private String name;
        private String subtitle;
        private String list_img;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getName() {
            return name;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getList_img() {
            return list_img;
        }
    }
}
