/*
 * Main-thread hop that reports a LocalThumbnailTask result to its callback, with the thumbnail key
 * first and the source image key second.
 */
package com.veltenex.media;

final class LocalThumbnailCompleteNotifier implements Runnable {
    final LocalThumbnailTask task;
    final String thumbKey;
    final String sourceKey;

    LocalThumbnailCompleteNotifier(LocalThumbnailTask task, String thumbKey, String sourceKey) {
        this.task = task;
        this.thumbKey = thumbKey;
        this.sourceKey = sourceKey;
    }

    @Override
    public final void run() {
        task.callback.onProcessingComplete(thumbKey, sourceKey);
    }
}
