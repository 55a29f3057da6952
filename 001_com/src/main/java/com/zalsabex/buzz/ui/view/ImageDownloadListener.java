package com.zalsabex.buzz.ui.view;

import com.renvemex.network.download.DownloadCallback;
import com.veltenex.loop.MainThread;
import com.veltenex.media.ImageStore;
import com.veltenex.util.AppLog;

/**
 * Receives the result of a GIF download for one browser view. onFinish stores the bytes in
 * ImageStore under the file id, then posts a GifRefreshRunnable so the view is updated on the
 * Android main thread, where view changes must happen. onError hides the progress indicator and
 * logs the error code with the file id.
 */
final class ImageDownloadListener implements DownloadCallback {
    final BBBuzzImageBrowserImageView browserView;
    final String fileId;

    ImageDownloadListener(BBBuzzImageBrowserImageView imageBrowserImageView, String string)
    {
        super();
        this.browserView = imageBrowserImageView;
        this.fileId = string;
    }

    public final void onError(int code) {
        this.browserView.hideProgress();
        AppLog.error("download error %d:%s", new Object[] {code, this.fileId});
    }

    public final void onFinish(byte[] buffer, int length) {
        ImageStore.getInstance().saveBytesForKey(this.fileId, buffer,
                length);
        MainThread.getInstance().post(new GifRefreshRunnable(this));
    }
}
