package com.veltenex.manager.network;

import com.renvemex.network.download.DownloadCallback;
import com.veltenex.download.AvatarDownloader;
import com.veltenex.util.Logger;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Fetches a file-server image by id and waits for it, for callers that already run off the main
 * thread. As with avatars, the file under the id itself is the thumbnail and "-large" names the
 * original.
 */
public final class ImageDownloadManager {
    public static final int TYPE_ORIGINAL = 1;
    public static final int TYPE_THUMB = 2;
    static final long TIMEOUT_SECONDS = 60;

    private static final ImageDownloadManager instance = new ImageDownloadManager();

    public static ImageDownloadManager getInstance() {
        return instance;
    }

    private ImageDownloadManager() {
    }

    /** The image's bytes, or null when the download fails or takes longer than a minute. */
    public byte[] downloadImage(String fileId, int type) {
        String source = type == TYPE_ORIGINAL ? fileId + "-large" : fileId;
        BlockingCallback callback = new BlockingCallback();
        AvatarDownloader.getInstance().download(source, callback);
        try {
            if (!callback.done.await(TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
                return null;
            }
        } catch (InterruptedException e) {
            Logger.exception(e);
            Thread.currentThread().interrupt();
            return null;
        }
        return callback.data;
    }

    static final class BlockingCallback implements DownloadCallback {
        final CountDownLatch done = new CountDownLatch(1);
        volatile byte[] data;

        @Override
        public void onFinish(byte[] data, int length) {
            if (data != null && length < data.length) {
                byte[] part = new byte[length];
                System.arraycopy(data, 0, part, 0, length);
                data = part;
            }
            this.data = data;
            done.countDown();
        }

        @Override
        public void onError(int error) {
            done.countDown();
        }
    }
}
