/*
 * Posted by LoadCacheThumbnailTask when the disk cache returns no bitmap; reports BITMAP_NULL
 * through the task's listener.
 */
package com.veltenex.media;

import com.veltenex.data.chat.ProcessingError;

final class CacheNullNotifier implements Runnable {

    final LoadCacheThumbnailTask owner;

    CacheNullNotifier(final LoadCacheThumbnailTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.callback.onError(ProcessingError.BITMAP_NULL);
    }
}
