/*
 * Loads an image for the browser. run shows the locally stored bitmap for the item's key in the
 * thumb view, then starts a download of the item's path that ImageBrowserLoadListener handles. As
 * a DownloadCallback, onFinish posts this same task to the main thread, so run executes again
 * there. onError reports the failure to the main image view on the main thread.
 */
package com.veltenex.ui.control;

import com.renvemex.network.download.DownloadCallback;
import com.veltenex.loop.MainThread;

import com.veltenex.download.AvatarDownloader;
import com.veltenex.media.ChatImageStore;
import com.veltenex.model.SendItem;

final class ImageBrowserLoadTask implements Runnable, DownloadCallback {
    final BBImageBrowserImageView imageView;
    private BBImageBrowserImageView thumbView;
    private SendItem item;

    /**
     * Only delegates; the byte argument is ignored.
     */
    ImageBrowserLoadTask(BBImageBrowserImageView imageView, BBImageBrowserImageView thumbView, SendItem item, byte unused) {
        this(imageView, thumbView, item);
    }

    ImageBrowserLoadTask(BBImageBrowserImageView imageView, BBImageBrowserImageView thumbView, SendItem item) {
        this.imageView = imageView;
        this.thumbView = thumbView;
        this.item = item;
    }

    @Override
    public final void run() {
        // Without a thumb view, nothing is loaded or downloaded.
        if (this.thumbView != null) {
            BBImageBrowserImageView thumb = this.thumbView;
            ChatImageStore.getInstance();
            thumb.setImageBitmap(ChatImageStore.loadBitmap(item.getKey()));
            AvatarDownloader.getInstance().download(item.getPath(), new ImageBrowserLoadListener(imageView, item.getPath(), this.thumbView));
        }
    }

    /** The file is downloaded (and stored under its key): run on the main thread. */
    @Override
    public final void onFinish(byte[] data, int length) {
        MainThread.getInstance().post(this);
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
