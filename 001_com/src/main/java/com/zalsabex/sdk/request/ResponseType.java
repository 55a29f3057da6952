/*
 * Two response kinds, each carrying the lowercase string that getStringValue returns.
 */
package com.zalsabex.sdk.request;

public enum ResponseType {
    CODE("code"),
    TOKEN("token");
    String mValue;

    ResponseType(final String type) {
        mValue = type;
    }

    public final String getStringValue() {
        return mValue;
    }

}
