/*
 * Read-only holder for the checkinvitecode response with only a status and a message, and no
 * payload.
 */
package com.easy.clean.bean;

/**
 * Answer of checkinvitecode: only the status and message are read.
 */
public class inviteCode {

    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
