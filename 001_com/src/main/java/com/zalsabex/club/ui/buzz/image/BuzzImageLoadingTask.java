/*
 * Loads one buzz image into an ImageLoadingView. It prefers the cached full image; otherwise it
 * shows a cached thumbnail while the full image downloads. doInBackground either decodes the
 * cached file (as a GifDrawable when the tag is "gif") or starts a download with this object as
 * the callback and returns the thumbnail if one exists. onPostExecute tells the two cases apart by
 * the pair's key. The download callbacks save and decode the bytes and post results to the UI
 * through LoopHandler, and cancelRequest sets a flag that those callbacks check.
 */
package com.zalsabex.club.ui.buzz.image;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Pair;

import com.veltenex.gif.GifDrawable;
import com.veltenex.util.Logger;
import com.veltenex.loop.LoopHandler;
import com.renvemex.network.download.DownloadCallback;
import com.veltenex.download.AvatarDownloader;
import com.veltenex.media.ImageStore;
import com.veltenex.media.StoragePaths;
import com.ixtefen.android.uikit.image.loading.ImageLoadingTask;
import com.ixtefen.android.uikit.image.loader.ImageLoadingView;

import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * 图片加载Task。
 */
public class BuzzImageLoadingTask extends AsyncTask<Uri, Void, Pair<String, Drawable>> implements DownloadCallback, ImageLoadingTask {

    private final String mPhotoId;
    /**
     * A weak reference, so a pending load does not keep the view alive; each use checks for null.
     */
    WeakReference<ImageLoadingView> mImageLoadingView;

    /**
     * Set by cancelRequest and read by the download callbacks, which AsyncTask cancellation does
     * not reach.
     */
    boolean mIsCancelled;

    public BuzzImageLoadingTask(ImageLoadingView imageLoadingView, String photoId, String tag) {
        super();
        mImageLoadingView = new WeakReference<>(imageLoadingView);
        mPhotoId = photoId;
        // The thumbnail key is the photo id plus "_tn": photo "abc" uses thumbnail "abc_tn".
        mThumbId = photoId + "_tn";
        mTag = tag;
    }

    private final String mThumbId;
    private final String mTag;

    @Override
    protected Pair<String, Drawable> doInBackground(Uri... params) {
        Pair<String, Drawable> result;

        if (ImageStore.hasFile(mPhotoId)) {
            // already cached
            if("gif".equals(mTag)) {
                try {
                    // If the GIF cannot be opened, the error is logged and control falls through
                    // to the plain bitmap decode below.
                    GifDrawable gifDrawable = new GifDrawable(StoragePaths.getInstance().getBuzzImagePath(mPhotoId));
                    return new Pair<String, Drawable>(mPhotoId, gifDrawable);
                } catch (IOException e) {
                    Logger.error(e);
                }
            }

            result = new Pair<String, Drawable>(
                    mPhotoId,
                    getNormalBuzzDrawable(mPhotoId) // bitmap
            );
        } else {
            // fire request to download the normal picture
            AvatarDownloader.getInstance().download(mPhotoId, this);

            // check whether the thumbnail is available
            boolean thumbAvailable = false;
            String thumbId = mThumbId;
            if (ImageStore.hasBitmap(thumbId)) {
                thumbAvailable = true;
            }
            if (thumbAvailable) {
                Bitmap btm = ImageStore.loadBitmap(mThumbId);
                BitmapDrawable drawable = new BitmapDrawable(btm);
                result = new Pair<String, Drawable>(mThumbId, drawable);
            } else {
                // A null result makes onPostExecute do nothing, so the loading state set in
                // onPreExecute stays until the download callbacks act.
                result = null;
            }

        }

        return result;
    }

    @Override
    protected void onPreExecute() {
        ImageLoadingView imageLoadingView = mImageLoadingView.get();
        if (imageLoadingView != null) {
            imageLoadingView.showLoading();
        }
    }

    @Override
    protected void onPostExecute(Pair<String, Drawable> pair) {
        if (pair != null) {
            ImageLoadingView imageLoadingView = mImageLoadingView.get();
            if (imageLoadingView != null) {
                // A key equal to the photo id marks the full image; the "_tn" key marks the
                // thumbnail.
                if (pair.first.equals(mPhotoId)) {
                    // this is the final image
                    imageLoadingView.hideLoading();
                    imageLoadingView.showDrawable(pair.second);
                    // the image is okay now.
                } else {
                    // this is a thumnail
                    imageLoadingView.setImageDrawable(pair.second); // this is a thumbnail image
                    // The loading indicator stays over the thumbnail until onFinish or onError
                    // replaces it.
                    imageLoadingView.showLoading();
                }
            }
        }
    }

    @Override
    public void onError(int code) {
        // Posted through LoopHandler so that the view is touched on the UI thread; the error code
        // itself is not used.
        LoopHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                ImageLoadingView imageLoadingView = mImageLoadingView.get();
                if (imageLoadingView != null) {
                    imageLoadingView.hideLoading();
                }
            }
        });
    }

    public void onDownloading(int totalSize, int downloadedSize) {

    }

    @Override
    public void onFinish(byte[] data, int size) {
        // this is called in background thread

        if (!ImageStore.saveBytesForKey(mPhotoId, data, size) || mIsCancelled) {
            return;
        }
        Drawable drawable;

        if ("gif".equals(mTag)) {
            try {
                GifDrawable gifDrawable = new GifDrawable(StoragePaths.getInstance().getBuzzImagePath(mPhotoId));
                drawable = gifDrawable;
            } catch (IOException e) {
                Logger.error(e);
                // A GIF that fails to open is shown as a still bitmap instead.
                drawable = getNormalBuzzDrawable(mPhotoId);
            }
        } else {
            drawable = getNormalBuzzDrawable(mPhotoId);
        }

        final Drawable transientDraw = drawable;

        LoopHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                final ImageLoadingView widget = mImageLoadingView.get();
                // Cancellation is checked again at post time, because it may happen between
                // decoding and this runnable running.
                if (!mIsCancelled && widget != null && transientDraw != null) {
                    widget.hideLoading();
                    widget.showDrawable(transientDraw);
                }
            }
        });
    }

    public void onDestroy() {
    }

    @Override
    public void execute() {
        // Runs with no Uri arguments; doInBackground uses none.
        super.execute();
    }

    private static Drawable getNormalBuzzDrawable(String photoId) {
        Bitmap bitmap = ImageStore.loadFileBitmap(photoId);
        return new BitmapDrawable(bitmap);
    }


    @Override
    public void cancelRequest() {
        mIsCancelled = true;
        // cancel(true) stops the AsyncTask itself, and the flag covers the download callbacks,
        // which still arrive after cancellation.
        cancel(true);
    }
}
