package com.veltenex.media;

import com.veltenex.data.chat.ProcessingError;

/**
 * Returns null bitmap error.
 **/
final class CachedBitmapNullNotifier implements Runnable {

    /**
     * The parent task.
     */
    final ImageCompressTask source;

    /**
     * Ctor.
     *
     * @param source Parent data.
     */
    CachedBitmapNullNotifier(final ImageCompressTask source) {
        // Keeps the parent task so the callback is read when the notifier runs, not when it is
        // built.
        this.source = source;
    }

    @Override
    @SuppressWarnings("PMD.UnusedLocalVariable")
    public final void run() {
        // The callback is read from the parent task each time this runs.
        final ThumbnailCallback callback = this.source.callback;
        // The error kind is not passed on to the callback.
        ProcessingError error = ProcessingError.BITMAP_NULL;
        // Every failure kind ends in this one callback, so listeners cannot tell causes apart.
        callback.onBitmapNull();
    }
}
