/*
 * Main-thread hop reporting BITMAP_NULL when ThumbnailProcessTask threw an exception or ran out of
 * memory.
 */
package com.veltenex.media;

import com.veltenex.data.chat.ProcessingError;

final class ThumbnailExceptionNotifier implements Runnable {
    final ThumbnailProcessTask task;

    ThumbnailExceptionNotifier(ThumbnailProcessTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        task.callback.onProcessingFailed(ProcessingError.BITMAP_NULL);
    }
}
