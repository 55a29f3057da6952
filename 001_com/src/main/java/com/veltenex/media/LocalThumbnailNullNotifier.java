/*
 * Main-thread hop that reports BITMAP_NULL when LocalThumbnailTask could not load the source
 * bitmap.
 */
package com.veltenex.media;

import com.veltenex.data.chat.ProcessingError;

final class LocalThumbnailNullNotifier implements Runnable {
    final LocalThumbnailTask task;

    LocalThumbnailNullNotifier(LocalThumbnailTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        task.callback.onProcessingFailed(ProcessingError.BITMAP_NULL);
    }
}
