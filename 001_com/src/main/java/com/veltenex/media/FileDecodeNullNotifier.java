/*
 * Posted by LoadFileThumbnailTask when the file's bytes do not decode to a bitmap; reports
 * BITMAP_NULL to the listener.
 */
package com.veltenex.media;

import com.veltenex.data.chat.ProcessingError;

final class FileDecodeNullNotifier implements Runnable {

    final LoadFileThumbnailTask task;

    FileDecodeNullNotifier(final LoadFileThumbnailTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        task.callback.onError(ProcessingError.BITMAP_NULL);
    }
}
