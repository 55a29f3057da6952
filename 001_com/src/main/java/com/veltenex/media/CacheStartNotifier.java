/*
 * Posted by LoadCacheThumbnailTask before loading begins, so the task's listener receives onStart
 * first.
 */
package com.veltenex.media;

final class CacheStartNotifier implements Runnable {

    final LoadCacheThumbnailTask owner;

    CacheStartNotifier(final LoadCacheThumbnailTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.callback.onStart();
    }
}
