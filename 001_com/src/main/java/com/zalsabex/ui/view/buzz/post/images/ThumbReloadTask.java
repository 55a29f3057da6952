package com.zalsabex.ui.view.buzz.post.images;

import com.renvemex.network.download.DownloadCallback;
import com.veltenex.loop.MainThread;
import com.veltenex.media.ImageStore;

/**
 * Download callback that retries loading the thumbnail from the store under the same "_tn" id.
 */
final class ThumbReloadTask implements Runnable, DownloadCallback {

    final BTDLImageThumbView view;
    final String path;

    ThumbReloadTask(BTDLImageThumbView thumbView, String fileId) {
        view = thumbView;
        path = fileId;
    }

    /** Reloads only while the view still shows this thumb; a reused view keeps its new post's. */
    @Override
    public final void run() {
        if (path.equals(view.photoInfo.getFileId() + "_tn")) {
            view.loadThumbnail(path);
        }
    }

    /** Stores the downloaded thumb where loadThumbnail looks for it, then reloads on the main thread. */
    @Override
    public final void onFinish(byte[] data, int length) {
        if (ImageStore.saveBytesForUrl(path, data, length)) {
            MainThread.getInstance().post(this);
        }
    }

    /** The placeholder stays when the thumb can't be fetched. */
    @Override
    public final void onError(int error) {
    }
}
