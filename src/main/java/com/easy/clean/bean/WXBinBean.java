/*
 * Read-only holder for the bind_wexin response with only a status and a message, and no payload.
 */
package com.easy.clean.bean;

/**
 * Answer of bind_wexin: only the status and message are read.
 */
public class WXBinBean {

    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
