/*
 * Copies each top-level key of a JSONObject into the request parameters as its string form; a null
 * object gives empty parameters.
 */
package com.gm.lib.net;

import org.json.JSONObject;

import java.util.Iterator;

/***
 * 由JSONObject构造的请求参数，每个key按字符串值放入
 *
 */
public class GMRequestParams extends ReqParams {

    public GMRequestParams(JSONObject object) {
        super();
        if (object == null) {
            return;
        }
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String name = keys.next();
            // optString turns numbers and nested values into text, e.g. 5 becomes "5".
            put(name, object.optString(name));
        }
    }
}
