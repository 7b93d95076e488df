package com.easy.clean.model.exception;

/**
 * 接口返回的业务错误(服务器的状态码和提示)
 */
public class ApiException extends RuntimeException {
}
