// Stand-in for OkGo's StringConvert (com.lzy.okgo.convert.StringConvert); the library is not served here.
package com.lzy.okgo.convert;

import okhttp3.ResponseBody;

/** Reads an OkHttp response's body as a string. */
public class StringConvert {

    /** The body as a string, or null when the response has no body. */
    public String convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        return body.string();
    }
}
