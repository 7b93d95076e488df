// Stand-in for OkGo's HttpParams (com.lzy.okgo.model.HttpParams); the library is not served here.
package com.lzy.okgo.model;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Request parameters in insertion order; putting a key again replaces its value. */
public class HttpParams {

    private final Map<String, String> params = new LinkedHashMap<>();

    /** A null value is left out of the request. */
    public void put(String key, String value) {
        if (key == null) {
            return;
        }
        if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
    }

    public void put(String key, int value) {
        put(key, String.valueOf(value));
    }

    /** The parameters, read by the requests. */
    public Map<String, String> asMap() {
        return Collections.unmodifiableMap(params);
    }
}
