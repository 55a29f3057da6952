/*
 * Loads a post image into a browser view in two stages: run first shows whatever bitmap is already
 * stored under the request key, then starts a download of the request path whose ImageSaveCallback
 * writes the bytes and later swaps in the full file. As a DownloadCallback it can also save bytes
 * itself and repost run on the main thread, and on error it posts the view's failure handler
 * there.
 */
package com.zalsabex.buzz.ui.view;

import com.renvemex.network.download.DownloadCallback;
import com.veltenex.loop.MainThread;
import com.veltenex.media.ImageStore;
import com.veltenex.download.AvatarDownloader;
import com.veltenex.model.SendItem;

final class BitmapLoadTask implements Runnable, DownloadCallback {
    private SendItem request;
    private BBBuzzImageBrowserImageView targetView;
    final BBBuzzImageBrowserImageView imageView;

    /**
     * The trailing byte is ignored; it only picks this overload.
     */
    BitmapLoadTask(BBBuzzImageBrowserImageView imageView, BBBuzzImageBrowserImageView targetView, SendItem request, byte b) {
        this(imageView, targetView, request);
    }

    BitmapLoadTask(BBBuzzImageBrowserImageView imageView, BBBuzzImageBrowserImageView targetView, SendItem request) {
        this.imageView = imageView;
        this.targetView = targetView;
        this.request = request;
    }

    @Override
    public final void run() {
        // A null target makes run do nothing, so no download starts.
        if (this.targetView != null) {
            this.targetView.setImageBitmap(ImageStore.getInstance().loadBitmap(this.request.getKey()));

            AvatarDownloader.getInstance().download(this.request.getPath(),
                    new ImageSaveCallback(this.imageView, this.request, this.targetView));
        }
    }

    /** The downloaded thumbnail is stored under its key, where run loads it from on the main thread. */
    @Override
    public final void onFinish(byte[] data, int length) {
        if (ImageStore.saveBytesForUrl(this.request.getKey(), data, length)) {
            MainThread.getInstance().post(this);
        }
    }

    @Override
    public final void onError(int error) {
        MainThread.getInstance().post(new Runnable() {
            @Override
            public void run() {
                imageView.onImageLoadFailed();
            }
        });
    }
}
