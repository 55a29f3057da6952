/*
 * Loads an image for a loading view in two stages. The inherited task produces a result first, and
 * when that result is null the image is fetched over the network through ImageNetworkRequest, with
 * this task registered as its listener. On success, the bitmap is saved under its URL on the
 * common task loop, shown in the view, and then the loading indicator is hidden. On failure, only
 * the indicator is hidden.
 */
package com.zalsabex.game.ui.browser;

import android.graphics.Bitmap;

import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.data.ResponseCode;
import com.zalsabex.game.helper.ImageHelper;
import com.zalsabex.game.network.NetworkRequestListener;
import com.zalsabex.game.network.image.ImageNetworkRequest;
import com.ixtefen.android.uikit.image.loader.ImageLoadTask;
import com.ixtefen.android.uikit.image.loader.ImageLoader;
import com.ixtefen.android.uikit.image.loader.ImageLoadingView;
import com.ixtefen.android.uikit.image.loading.ImageLoadingTask;

public class NetworkImageLoadingTask extends ImageLoadTask implements ImageLoadingTask, NetworkRequestListener<Bitmap> {

    private final int mMaxWidth;
    private final int mMaxHeight;
    final String mUrl;

    public NetworkImageLoadingTask(ImageLoadingView loadingView, ImageLoader loadingListener,
            String url, int maxWidth, int maxHeight) {
        super(loadingView, loadingListener);
        mUrl = url;
        mMaxWidth = maxWidth;
        mMaxHeight = maxHeight;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        // A null result skips super.onPostExecute and starts a network fetch, and the view is then
        // updated only through onSuccess or onException.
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
        // Saving is posted to the common task loop so it does not run inside this callback, and
        // the bitmap is shown without waiting for the save.
        ApiManager.getInstance().getCommonTaskLoop().post(new Runnable() {
            @Override
            public void run() {
                ImageHelper.saveBitmap(mUrl, bitmap);
            }
        });
        // The view is set before hideLoading() is called, the same call that ends loading on failure.
        mImageLoadingView.showBitmap(bitmap);
        mImageLoadingView.hideLoading();
    }

    @Override
    public void onException(ResponseCode code) {
        // Only the loading indicator is cleared; the response code is not used.
        mImageLoadingView.hideLoading();
    }
}
