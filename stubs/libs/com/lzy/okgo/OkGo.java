// Stand-in for OkGo's entry point (com.lzy.okgo.OkGo); the library is not served here.
// Only the request factories the app calls; requests go out through OkHttp.
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

public class OkGo {

    private OkGo() {
    }

    /** A GET request to url; its parameters go in the query string. */
    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    /** A POST request to url; its parameters go in a form body. */
    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }
}
