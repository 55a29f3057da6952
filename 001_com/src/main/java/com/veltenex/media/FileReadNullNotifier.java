/*
 * Posted by LoadFileThumbnailTask when FileCache returns no bytes for the URI's path; reports
 * BITMAP_NULL to the listener.
 */
package com.veltenex.media;

import com.veltenex.data.chat.ProcessingError;

final class FileReadNullNotifier implements Runnable {

    final LoadFileThumbnailTask task;

    FileReadNullNotifier(final LoadFileThumbnailTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        task.callback.onError(ProcessingError.BITMAP_NULL);
    }
}
