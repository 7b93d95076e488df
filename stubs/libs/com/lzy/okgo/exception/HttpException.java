// Stand-in for OkGo's HttpException (com.lzy.okgo.exception.HttpException); the library is not served here.
package com.lzy.okgo.exception;

/** An HTTP answer outside 2xx, with its status code and message. */
public class HttpException extends RuntimeException {

    private final int code;
    private final String message;

    public HttpException(int code, String message) {
        super("HTTP " + code + " " + message);
        this.code = code;
        this.message = message;
    }

    public int code() {
        return code;
    }

    public String message() {
        return message;
    }
}
