package com.zalsabex.game.ui.browser;

import android.graphics.Bitmap;

import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.data.ResponseCode;
import com.zalsabex.game.helper.ImageHelper;
import com.zalsabex.game.network.NetworkRequestListener;
import com.zalsabex.game.network.image.ImageNetworkRequest;
import com.ixtefen.android.uikit.image.a.a_2;
import com.ixtefen.android.uikit.image.a.b_2;
import com.ixtefen.android.uikit.image.a.c;

/**
 * Falls back to a network download when the base task yields no bitmap, then caches the download.
 */
public class NetworkImageLoadingTask extends a_2 implements NetworkRequestListener<Bitmap> {

    private final int mMaxWidth;
    private final int mMaxHeight;
    final String mUrl;

    public NetworkImageLoadingTask(b_2 loadingView, c loadingListener,
            String url, int maxWidth, int maxHeight) {
        super(loadingView, loadingListener);
        mUrl = url;
        mMaxWidth = maxWidth;
        mMaxHeight = maxHeight;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        // A null result is treated as a cache miss, so a network request is started instead of
        // showing nothing.
        if (result == null) {
            ImageNetworkRequest request = new ImageNetworkRequest(mUrl, mMaxWidth, mMaxHeight);
            request.addNetworkRequestListener(this);
            request.start();
        } else {
            super.onPostExecute(result);
        }
    }

    @Override
    public void onSuccess(final Bitmap bitmap) {
        // Saving runs on the common task loop so disk writes do not block this callback.
        ApiManager.getInstance().getCommonTaskLoop().post(new Runnable() {
            @Override
            public void run() {
                ImageHelper.saveBitmap(mUrl, bitmap);
            }
        });
        // The view is set before b() is called, the same call that ends loading on failure.
        mImageLoadingView.a(bitmap);
        mImageLoadingView.b();
    }

    @Override
    public void onException(ResponseCode code) {
        mImageLoadingView.b();
    }
}
