/*
 * Main-thread hop that reports THUMBNAIL_FAIL when LocalThumbnailTask could not create a
 * thumbnail.
 */
package com.veltenex.media;

import com.veltenex.data.chat.ProcessingError;

final class LocalThumbnailFailNotifier implements Runnable {
    final LocalThumbnailTask task;

    LocalThumbnailFailNotifier(LocalThumbnailTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        task.callback.onProcessingFailed(ProcessingError.THUMBNAIL_FAIL);
    }
}
