package com.zalsabex.game.ui.widget;

import android.graphics.Bitmap;

import com.zalsabex.game.data.ResponseCode;
import com.zalsabex.game.helper.ImageHelper;
import com.zalsabex.game.network.NetworkRequestListener;
import com.zalsabex.game.network.image.ImageNetworkRequest;
import com.veltenex.image.BBLocalImageView2;
import com.veltenex.image.ImageLoadRunnable;

import java.lang.ref.WeakReference;

/**
 * Loads a game image by its URL from the file saved for that URL; on a miss it starts the download
 * and returns null, and the download saves the file and shows it if the view still shows that URL.
 */
public class GameScreenLoadingRunnable extends ImageLoadRunnable {
    private final WeakReference<BBLocalImageView2> mView;
    private final String mImageUrl;

    public GameScreenLoadingRunnable(BBLocalImageView2 view, String imageUrl) {
        mView = new WeakReference<BBLocalImageView2>(view);
        mImageUrl = imageUrl;
    }

    @Override
    public Bitmap load() {
        BBLocalImageView2 view = mView.get();
        if (view == null) {
            return null;
        }
        int width = view.getWidth();
        int height = view.getHeight();
        Bitmap bitmap = ImageHelper.loadBitmap(mImageUrl, width, height);
        if (bitmap == null) {
            ImageNetworkRequest request = new ImageNetworkRequest(mImageUrl, width, height);
            request.addNetworkRequestListener(new NetworkRequestListener<Bitmap>() {
                @Override
                public void onSuccess(Bitmap result) {
                    ImageHelper.saveBitmap(mImageUrl, result);
                    BBLocalImageView2 target = mView.get();
                    if (target != null && mImageUrl.equals(getShownUrl(target))) {
                        target.setImageBitmapOnLoad(result);
                    }
                }

                @Override
                public void onException(ResponseCode errorCode) {
                }
            });
            request.start();
        }
        return bitmap;
    }

    /** The URL the view shows now; a recycled view may show another one by the time a download ends. */
    protected String getShownUrl(BBLocalImageView2 view) {
        return ((BTGameScreenImageView) view).getImageUrl();
    }
}
