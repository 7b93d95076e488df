/*
 * Read-only holder for the servicegoodsearch response: a list of matches, each with only an id and
 * a title, possibly empty.
 */
package com.easy.clean.bean;

import java.util.List;

/**
 * Answer of servicegoodsearch: the services whose title or name holds the keyword.
 */
public class ServiceSearchBean {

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

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
