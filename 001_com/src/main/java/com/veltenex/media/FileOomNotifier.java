/*
 * Posted by LoadFileThumbnailTask when any Exception or OutOfMemoryError escapes its work; reports
 * BITMAP_NULL to the listener.
 */
package com.veltenex.media;

import com.veltenex.data.chat.ProcessingError;

final class FileOomNotifier implements Runnable {

    final LoadFileThumbnailTask task;

    FileOomNotifier(final LoadFileThumbnailTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        task.callback.onError(ProcessingError.BITMAP_NULL);
    }
}
