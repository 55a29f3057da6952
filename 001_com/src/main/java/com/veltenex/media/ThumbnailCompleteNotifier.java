/*
 * Main-thread hop that reports a ThumbnailProcessTask result to its callback, with the thumbnail
 * key first and the source key second.
 */
package com.veltenex.media;

final class ThumbnailCompleteNotifier implements Runnable {
    final ThumbnailProcessTask task;
    final String thumbKey;
    final String sourceKey;

    ThumbnailCompleteNotifier(ThumbnailProcessTask task, String thumbKey, String sourceKey) {
        this.task = task;
        this.thumbKey = thumbKey;
        this.sourceKey = sourceKey;
    }

    @Override
    public final void run() {
        task.callback.onProcessingComplete(thumbKey, sourceKey);
    }
}
