// Stand-in for OkGo's HttpException (com.lzy.okgo.exception.HttpException); the library is not served here.
package com.lzy.okgo.exception;

/** An HTTP answer outside 2xx; its message holds the status code and message. */
public class HttpException extends RuntimeException {

    public HttpException(int code, String message) {
        super("HTTP " + code + " " + message);
    }
}
