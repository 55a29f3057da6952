/*
 * Downloads a bitmap through the shared Volley queue, scaled to fit a maximum width and height and
 * decoded as RGB_565. On success the bitmap is passed to the listeners with SUCCESS. On any Volley
 * error null is passed with ERROR_UNKNOWN, whatever the error's type.
 */
package com.zalsabex.game.network.image;

import android.graphics.Bitmap;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.data.ResponseCode;
import com.zalsabex.game.network.NetworkRequest;

public class ImageNetworkRequest extends NetworkRequest<Bitmap> implements Response.ErrorListener, Response.Listener<Bitmap> {

    private static RequestQueue mRequestQueue = ApiManager.getInstance().getVolleyRequestQueue();

    static {
        // The queue is started once when the class loads, not for each request like JSONNetworkRequest
        // does.
        mRequestQueue.start();
    }

    private final String mUrl;
    private final int mMaxWidth;
    private final int mMaxHeight;

    public ImageNetworkRequest(String url, int maxWidth, int maxHeight) {
        // Uses a fixed command string instead of one derived from the URL.
        super("DUMMY");
        mUrl = url;
        mMaxWidth = maxWidth;
        mMaxHeight = maxHeight;
    }

    @Override
    protected void startRequest() {
        // Passes itself as both listeners, so the result arrives in onResponse or onErrorResponse.
        Request request = getComposedRequest(mUrl, mMaxWidth, mMaxHeight, this, this);
        mRequestQueue.add(request);
    }

    private Request getComposedRequest(String url, int maxWidth, int maxHeight, Response.Listener<Bitmap> responseListener,
            Response.ErrorListener errorListener) {

        // In Volley a max width or height of 0 leaves that side unbounded. RGB_565 stores two
        // bytes per pixel and drops alpha.
        return new com.android.volley.toolbox.ImageRequest(url, responseListener, maxWidth, maxHeight, Bitmap.Config.RGB_565,
                errorListener);
    }

    @Override
    public void onResponse(Bitmap result) {
        notifyRequestListeners(result, ResponseCode.SUCCESS);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The error details are not inspected, so timeouts and lost connections are reported as
        // ERROR_UNKNOWN here.
        notifyRequestListeners(null, ResponseCode.ERROR_UNKNOWN);
    }

}
