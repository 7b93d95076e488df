package com.easy.clean.model.exception;

/**
 * 接口返回的业务错误(服务器的状态码和提示)
 */
public class ApiException extends RuntimeException {

    private int code;

    public ApiException(String message) {
        super(message);
    }

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
