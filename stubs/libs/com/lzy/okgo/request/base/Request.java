// Stand-in for OkGo's request base (com.lzy.okgo.request.base.Request); the library is not served here.
// Sends the request through one shared OkHttpClient and reports back on the main thread.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.OkHttpClient;

/**
 * A request being built: tag, params and headers may be set in any order, then execute sends it.
 * T is the type the callback converts the answer to, R the concrete request type for chaining.
 */
public abstract class Request<T, R extends Request> {

    /**
     * This is a default OkHttpClient that nothing here can replace. OkGo lets an app install its
     * own configured client.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String url;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private Object tag;

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        // Here the tag only labels the OkHttp request, and nothing in this stub cancels requests
        // by it. OkGo can cancel requests by tag.
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        if (params != null) {
            this.params.putAll(params.asMap());
        }
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(HttpHeaders headers) {
        if (headers != null) {
            this.headers.putAll(headers.asMap());
        }
        return (R) this;
    }

    /**
     * Calls onStart here, runs the call and callback.convertResponse on OkHttp's threads, then
     * onSuccess or onError, and onFinish, on the main thread. An answer outside 2xx is an
     * HttpException; a network or converter failure is passed as the response's exception.
     */
    public void execute(final Callback<T> callback) {
        callback.onStart(this);
        Call call;
        try {
            call = CLIENT.newCall(buildRequest());
        } catch (RuntimeException e) {
            deliverError(callback, e);
            return;
        }
        // Only onSuccess or onError follows, then onFinish. Unlike OkGo, this stub has no cache
        // modes and never calls onCacheSuccess, uploadProgress or downloadProgress.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(callback, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    if (!response.isSuccessful()) {
                        deliverError(callback, new HttpException(response.code(), response.message()));
                        return;
                    }
                    T body;
                    try {
                        body = callback.convertResponse(response);
                    } catch (Throwable t) {
                        deliverError(callback, t);
                        return;
                    }
                    deliverSuccess(callback, body);
                } finally {
                    response.close();
                }
            }
        });
    }

    /** The OkHttp request builder for url with params: a query string or a form body. */
    protected abstract okhttp3.Request.Builder newRequestBuilder(String url, Map<String, String> params);

    private okhttp3.Request buildRequest() {
        Headers.Builder headerBuilder = new Headers.Builder();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            // Values such as a device model may hold non-ASCII characters.
            headerBuilder.addUnsafeNonAscii(entry.getKey(), entry.getValue());
        }
        return newRequestBuilder(url, params)
                .headers(headerBuilder.build())
                .tag(tag)
                .build();
    }

    private void deliverSuccess(final Callback<T> callback, final T body) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(Response.success(body));
                callback.onFinish();
            }
        });
    }

    private void deliverError(final Callback<T> callback, final Throwable exception) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(Response.<T>error(exception));
                callback.onFinish();
            }
        });
    }
}
