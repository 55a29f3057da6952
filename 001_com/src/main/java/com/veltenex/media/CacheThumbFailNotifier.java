/*
 * Posted by LoadCacheThumbnailTask when a cached bitmap loads but makeThumbnail returns null;
 * reports THUMBNAIL_FAIL to the listener.
 */
package com.veltenex.media;

import com.veltenex.data.chat.ProcessingError;

final class CacheThumbFailNotifier implements Runnable {

    final LoadCacheThumbnailTask owner;

    CacheThumbFailNotifier(final LoadCacheThumbnailTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.callback.onError(ProcessingError.THUMBNAIL_FAIL);
    }
}
