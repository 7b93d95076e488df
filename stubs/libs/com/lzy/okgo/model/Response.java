// Stand-in for OkGo's response model (com.lzy.okgo.model.Response); the library is not served here.
package com.lzy.okgo.model;

/** The outcome handed to a callback: the converted body, or the exception that stopped it. */
public class Response<T> {

    /**
     * This stub keeps only the body and the exception. OkGo's Response also holds the status code
     * and the headers.
     */
    private final T body;
    private final Throwable exception;

    private Response(T body, Throwable exception) {
        this.body = body;
        this.exception = exception;
    }

    public static <T> Response<T> success(T body) {
        return new Response<>(body, null);
    }

    public static <T> Response<T> error(Throwable exception) {
        return new Response<>(null, exception);
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }
}
