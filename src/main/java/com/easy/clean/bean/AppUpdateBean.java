/*
 * Read-only holder for the app_update response: a status and a message around one nested DataBean
 * with the version and the update address. No shown code assigns the fields, which are only read
 * through getters, so data is null until something fills it.
 */
package com.easy.clean.bean;

/**
 * Answer of app_update: the latest version and where to get it.
 */
public class AppUpdateBean {

    private int status;
    private String message;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String version;
        private String update_url;

        public String getVersion() {
            return version;
        }

        public String getUpdate_url() {
            return update_url;
        }
    }
}
