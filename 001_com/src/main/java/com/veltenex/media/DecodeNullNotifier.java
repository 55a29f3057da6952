package com.veltenex.media;

import com.veltenex.data.chat.ProcessingError;

/**
 * Returns null bitmap error.
 **/
final class DecodeNullNotifier implements Runnable {

    /**
     * The parent task.
     */
    final BitmapDecodeTask task;

    /**
     * Ctor.
     *
     * @param task Parent data.
     */
    DecodeNullNotifier(final BitmapDecodeTask task) {
        // Keeps the decode task so its callback can be read on the main thread.
        this.task = task;
    }

    @Override
    @SuppressWarnings("PMD.UnusedLocalVariable")
    public final void run() {
        // Posted when the source bytes do not decode to a bitmap.
        final ThumbnailCallback callback = this.task.callback;
        // The error kind is not passed on to the callback.
        ProcessingError error = ProcessingError.BITMAP_NULL;
        // Same callback as for other failures; the error kind is not told apart.
        callback.onBitmapNull();
    }
}
