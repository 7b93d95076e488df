/*
 * Read-only holder for the login response: status, message and a DataBean with the user id and
 * token, both strings, plus the invite flag.
 */
package com.easy.clean.bean;

/**
 * Answer of login and wx_login: the user's id and token; invite_id 0 means the
 * invite step is still to do.
 */
public class LoginBean {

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

        private String id;
        private String token;
        /**
         * An int left unset stays 0, the same value the class comment gives for the pending invite
         * step.
         */
        private int invite_id;

        public String getId() {
            return id;
        }

        public String getToken() {
            return token;
        }

        public int getInvite_id() {
            return invite_id;
        }
    }
}
