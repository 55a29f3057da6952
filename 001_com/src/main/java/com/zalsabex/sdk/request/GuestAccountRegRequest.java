/*
 * Builds a POST that registers a guest account from the fields of a GuestAccountRegInfo and queues
 * it on the shared HttpClient. The result reaches the caller only through its HttpCallback. The
 * target comes from the overridable getUri, so a subclass can send the same form to another
 * endpoint.
 */
package com.zalsabex.sdk.request;

import com.zalsabex.sdk.SDKConstants;
import com.zalsabex.sdk.data.GuestAccountRegInfo;
import com.zalsabex.sdk.helper.BBLogger;
import com.ixtefen.http.HttpCallback;
import com.ixtefen.http.HttpClient;
import com.ixtefen.http.HttpRequestBuilder;

import java.net.MalformedURLException;
import java.net.URL;

public class GuestAccountRegRequest {
    private GuestAccountRegInfo mGuestAccountRegInfo;

    public GuestAccountRegRequest(final GuestAccountRegInfo guestAccountRegInfo) {
        mGuestAccountRegInfo = guestAccountRegInfo;
    }

    public void send(final HttpCallback callback) {

        final HttpRequestBuilder requestWrapper = new HttpRequestBuilder();

        try {
            requestWrapper.setMethod("POST")
                    .setUrl(getUri())
                    .addParam("password", mGuestAccountRegInfo.password)
                    .addParam("client_type", String.valueOf(RequestConstants.CLIENT_TYPE))
                    .addParam("app_id", String.valueOf(mGuestAccountRegInfo.app_id))
                    .addParam("source", String.valueOf(mGuestAccountRegInfo.source));
            HttpClient.getInstance().enqueue(requestWrapper.build(), callback);
        } catch (MalformedURLException e) {
            BBLogger.e(e);
        }

    }

    protected URL getUri() throws MalformedURLException {
        return new URL(SDKConstants.getRegisterGuestAccountURL());
    }
}
