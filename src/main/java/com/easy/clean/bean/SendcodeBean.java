package com.easy.clean.bean;

/**
 * Answer of sendYzm: only the status and message are read.
 */
public class SendcodeBean {

    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
