/*
 * Posted by LoadFileThumbnailTask when the decoded image yields no thumbnail from makeThumbnail;
 * reports THUMBNAIL_FAIL to the listener.
 */
package com.veltenex.media;

import com.veltenex.data.chat.ProcessingError;

final class FileThumbFailNotifier implements Runnable {

    final LoadFileThumbnailTask task;

    FileThumbFailNotifier(final LoadFileThumbnailTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        task.callback.onError(ProcessingError.THUMBNAIL_FAIL);
    }
}
