/*
 * Main-thread hop reporting THUMBNAIL_FAIL when ThumbnailProcessTask could not create a thumbnail.
 */
package com.veltenex.media;

import com.veltenex.data.chat.ProcessingError;

final class ThumbnailGenerateFailNotifier implements Runnable {
    final ThumbnailProcessTask task;

    ThumbnailGenerateFailNotifier(ThumbnailProcessTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        task.callback.onProcessingFailed(ProcessingError.THUMBNAIL_FAIL);
    }
}
