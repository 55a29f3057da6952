/*
 * Fetches an image for the app's NetworkRequest flow. startRequest builds a request for the URL
 * and size limits, hands it to the static mRequestQueue shared by every instance, and passes this
 * object as both callback arguments. A delivered Bitmap is forwarded to listeners with SUCCESS,
 * and any error forwards null with ERROR_UNKNOWN.
 */
package com.zalsabex.game.network.image;

import android.graphics.Bitmap;

import com.android.volley.aa;
import com.android.volley.p;
import com.android.volley.s;
import com.android.volley.u;
import com.android.volley.v;
import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.data.ResponseCode;
import com.zalsabex.game.network.NetworkRequest;

public class ImageNetworkRequest extends NetworkRequest<Bitmap> implements u, v<Bitmap> {

    private final String mUrl;
    private final int mMaxWidth;
    private final int mMaxHeight;
    /**
     * Static, so it is set once when the class loads and shared by all instances.
     */
    private static s mRequestQueue;


    static {
        // Runs at class load, so ApiManager must be usable before ImageNetworkRequest is first
        // referenced.
        mRequestQueue = ApiManager.getInstance().getVolleyRequestQueue();
        mRequestQueue.a();
    }


    public ImageNetworkRequest(String url, int maxWidth, int maxHeight) {
        super("DUMMY");
        mUrl = url;
        mMaxWidth = maxWidth;
        mMaxHeight = maxHeight;
    }

    @Override
    protected void startRequest() {
        p request = getComposedRequest(mUrl, mMaxWidth, mMaxHeight, this, this);
        mRequestQueue.a(request);
    }

    private p getComposedRequest(String url, int maxWidth, int maxHeight, v<Bitmap> listener, u errorListener) {
        // RGB_565 drops the alpha channel and stores two bytes per pixel.
        p request = new com.android.volley.toolbox.u(url, listener, maxWidth, maxHeight, Bitmap.Config.RGB_565, errorListener);
        return request;
    }

    @Override
    public void onResponse(Bitmap bitmap) {
        notifyRequestListeners(bitmap, ResponseCode.SUCCESS);
    }

    @Override
    public void onErrorResponse(aa error) {
        // The error detail is discarded, so listeners get null and ERROR_UNKNOWN whatever the
        // failure was.
        notifyRequestListeners(null, ResponseCode.ERROR_UNKNOWN);
    }
}
