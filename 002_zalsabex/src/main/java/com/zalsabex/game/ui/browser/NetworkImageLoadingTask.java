/*
 * Loads a bitmap for an image view and falls back to a network download when the inherited loading
 * work returns no bitmap. onPostExecute either passes a found bitmap to the base class or starts
 * an ImageNetworkRequest for the stored URL and size bounds, with this task as its listener. On
 * success the bitmap is put in the config's LRU cache under the same URL and shown in the view. On
 * failure the view is only told that loading has finished.
 */
package com.zalsabex.game.ui.browser;

import android.graphics.Bitmap;

import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.data.ResponseCode;
import com.zalsabex.game.network.NetworkRequestListener;
import com.zalsabex.game.network.image.ImageNetworkRequest;
import com.ixtefen.android.uikit.image.loader.ImageLoaderConfig;
import com.ixtefen.android.uikit.image.loader.ImageLoadingTask;
import com.ixtefen.android.uikit.image.loader.ImageLoadingView;

public class NetworkImageLoadingTask extends ImageLoadingTask implements NetworkRequestListener<Bitmap>
{
    public NetworkImageLoadingTask(ImageLoaderConfig config, ImageLoadingView imageLoadingView, String url, int maxWidth, int maxHeight)
    {
        super(config, imageLoadingView);
        mUrl = url;
        mMaxWidth = maxWidth;
        mMaxHeight = maxHeight;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap)
    {
        // A null result from the inherited background work is what switches this task onto the
        // network path.
        if(bitmap == null)
        {
            //post network request
            ImageNetworkRequest request = new ImageNetworkRequest(mUrl, mMaxWidth, mMaxHeight);
            request.addNetworkRequestListener(this);
            request.start();
        }
        else
        {
            super.onPostExecute(bitmap);
        }
    }

    @Override
    public void onSuccess(final Bitmap bitmap) {
        // The cache write is posted to the common task loop, while the view is updated directly on
        // the thread that delivered the result.
        ApiManager.getInstance().getCommonTaskLoop().post(new Runnable() {
            @Override
            public void run() {
               getConfig().getLruCache().put(mUrl, bitmap);
            }
        });

        mImageLoadingView.setImageBitmap(bitmap);
        mImageLoadingView.onLoadingFinished();
    }

    @Override
    public void onException(ResponseCode code) {
        // No bitmap is set, but onLoadingFinished is still called, so the view leaves its loading
        // state even on failure.
        mImageLoadingView.onLoadingFinished();
    }

    private final int mMaxWidth;
    private final int mMaxHeight;
    /**
     * Used both as the request URL and as the LRU cache key, so the two stay identical.
     */
    final String mUrl;
}
