/*
 * Main-thread hop reporting BITMAP_NULL when ThumbnailProcessTask could not decode the file bytes.
 */
package com.veltenex.media;

import com.veltenex.data.chat.ProcessingError;

final class ThumbnailDecodeFailNotifier implements Runnable {
    final ThumbnailProcessTask task;

    ThumbnailDecodeFailNotifier(ThumbnailProcessTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        task.callback.onProcessingFailed(ProcessingError.BITMAP_NULL);
    }
}
