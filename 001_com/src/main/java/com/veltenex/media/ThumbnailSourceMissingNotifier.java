/*
 * Main-thread hop reporting BITMAP_NULL when ThumbnailProcessTask read no bytes for its file.
 */
package com.veltenex.media;

import com.veltenex.data.chat.ProcessingError;

final class ThumbnailSourceMissingNotifier implements Runnable {
    final ThumbnailProcessTask task;

    ThumbnailSourceMissingNotifier(ThumbnailProcessTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        task.callback.onProcessingFailed(ProcessingError.BITMAP_NULL);
    }
}
