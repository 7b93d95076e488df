/*
 * Read-only holder for the messagenum response; data is a string, not a number, so callers compare
 * or parse the text.
 */
package com.easy.clean.bean;

/**
 * Answer of messagenum: data is the unread message count as a string, "0" for none.
 */
public class HomeMessageNum {

    private int status;
    private String message;
    private String data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
