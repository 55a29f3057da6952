/*
 * Static text helpers for the SDK: joining list items with a separator, null-or-empty checks,
 * treating a JSON response as failed, and building a URL-encoded query string from HttpParam
 * pairs.
 */
package com.zalsabex.sdk.helper;

import com.zalsabex.sdk.networking.HttpParam;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class StringUtils {
    /**
     * The separator goes only between items, so join([1,2,3], ",") gives "1,2,3" and an empty list
     * gives ""; null items appear as "null" through String.valueOf.
     */
    public static <T> String join(List<T> list, String token) {
        StringBuilder strBuilder = new StringBuilder("");
        int count = list.size();
        for (int i = 0; i < count; i++) {
            strBuilder.append(String.valueOf(list.get(i)));
            if (i < (count - 1)) {
                strBuilder.append(token);
            }
        }
        return strBuilder.toString();
    }

    public static boolean isEmpty(String s) {
        return (s == null) || (s.length() == 0);
    }

    /**
     * A null response counts as an error too, not only one carrying an "error" key.
     */
    public static boolean responseHasError(JSONObject response) {
        return response == null || response.has("error");
    }

    /**
     * A null list yields ""; each key and value is UTF-8 form-encoded, so key "a b" with value
     * "x&y" becomes "a+b=x%26y".
     */
    public static String httpParamsToString(List<HttpParam> params) throws UnsupportedEncodingException {
        String ret = "";
        if (params != null) {
            StringBuilder builder = new StringBuilder();
            Iterator<HttpParam> iter = params.iterator();
            while(iter.hasNext()) {
                HttpParam param = iter.next();
                builder.append(URLEncoder.encode(param.key, "UTF-8"));
                builder.append("=");
                builder.append(URLEncoder.encode(param.value, "UTF-8"));
                if (iter.hasNext()) {
                    builder.append("&");
                }
            }
            ret = builder.toString();
        }
        return ret;
    }
}
