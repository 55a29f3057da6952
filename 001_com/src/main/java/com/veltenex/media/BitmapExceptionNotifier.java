package com.veltenex.media;

import com.veltenex.data.chat.ProcessingError;

/**
 * Posted when decoding or storing throws; reported as a bitmap-null failure.
 */
final class BitmapExceptionNotifier implements Runnable {

    /**
     * The parent task.
     */
    final BitmapDecodeTask task;

    /**
     * Ctor.
     *
     * @param task Parent data.
     */
    BitmapExceptionNotifier(final BitmapDecodeTask task) {
        this.task = task;
    }

    @Override
    @SuppressWarnings("PMD.UnusedLocalVariable")
    public final void run() {
        // The exception itself is not given to the callback.
        final ThumbnailCallback callback = this.task.callback;
        // The error kind is not passed on to the callback.
        ProcessingError error = ProcessingError.BITMAP_NULL;
        // Callers cannot tell an exception from a decode failure.
        callback.onBitmapNull();
    }
}
