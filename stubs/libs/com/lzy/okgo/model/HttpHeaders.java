// Stand-in for OkGo's HttpHeaders (com.lzy.okgo.model.HttpHeaders); the library is not served here.
package com.lzy.okgo.model;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Request headers in insertion order; putting a name again replaces its value. */
public class HttpHeaders {

    private final Map<String, String> headers = new LinkedHashMap<>();

    /** A null value is left out of the request. */
    public void put(String key, String value) {
        if (key == null) {
            return;
        }
        if (value == null) {
            headers.remove(key);
        } else {
            headers.put(key, value);
        }
    }

    /** The headers, read by the requests. */
    public Map<String, String> asMap() {
        return Collections.unmodifiableMap(headers);
    }
}
