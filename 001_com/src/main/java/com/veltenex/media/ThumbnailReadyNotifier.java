package com.veltenex.media;

/**
 * Reports a ready thumbnail.
 **/
final class ThumbnailReadyNotifier implements Runnable {

    /**
     * The parent task.
     */
    final BitmapDecodeTask task;
    /**
     * Thumbnail key, the original's hash plus the thumbnail postfix.
     */
    final String thumbPath;
    /**
     * Compressed thumbnail bytes; kept here but not handed to the callback.
     */
    final byte[] thumbData;
    /**
     * Key of the stored original, which is its hash.
     */
    final String originalPath;

    /**
     * Ctor.
     *
     * @param task Parent data.
     * @param path Key of the stored thumbnail.
     * @param compressedThumbnail Compressed thumbnail bytes.
     * @param originalPath Key of the stored original image.
     */
    ThumbnailReadyNotifier(final BitmapDecodeTask task, String path, byte[] compressedThumbnail, String originalPath) {
        this.task = task;
        this.thumbPath = path;
        this.thumbData = compressedThumbnail;
        this.originalPath = originalPath;
    }

    @Override
    public final void run() {
        // Only the two keys reach the callback; the thumbnail bytes are not passed on.
        final ThumbnailCallback callback = this.task.callback;
        callback.onThumbnailReady(thumbPath, originalPath);
    }
}
