package com.veltenex.media;

import com.veltenex.data.chat.ProcessingError;

/**
 * Returns thumbnail failure error.
 **/
final class ThumbnailFailNotifier implements Runnable {

    /**
     * The parent task.
     */
    final BitmapDecodeTask task;

    /**
     * Ctor.
     *
     * @param task Parent data.
     */
    ThumbnailFailNotifier(final BitmapDecodeTask task) {
        // Keeps the decode task so its callback can be read on the main thread.
        this.task = task;
    }

    @Override
    @SuppressWarnings("PMD.UnusedLocalVariable")
    public final void run() {
        // Posted when the decoded bitmap gives no thumbnail.
        final ThumbnailCallback callback = this.task.callback;
        // The error kind is not passed on to the callback.
        ProcessingError error = ProcessingError.THUMBNAIL_FAIL;
        // Thumbnail failure is reported through the same bitmap-null callback as a decode failure.
        callback.onBitmapNull();
    }
}
