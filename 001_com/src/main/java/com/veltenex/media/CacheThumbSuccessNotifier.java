/*
 * Carries the results of a successful LoadCacheThumbnailTask to its listener, passing the stored
 * thumbnail name and the cached original's name to onComplete.
 */
package com.veltenex.media;

final class CacheThumbSuccessNotifier implements Runnable {

    final LoadCacheThumbnailTask owner;
    final String thumbKey;
    /**
     * The byte arrays are held but not forwarded; run passes only the two keys.
     */
    final byte[] thumbBytes;
    final String originKey;
    final byte[] originBytes;

    CacheThumbSuccessNotifier(final LoadCacheThumbnailTask owner, final String thumbKey, final byte[] thumbBytes, final String originKey, final byte[] originBytes) {
        this.owner = owner;
        this.thumbKey = thumbKey;
        this.thumbBytes = thumbBytes;
        this.originKey = originKey;
        this.originBytes = originBytes;
    }

    @Override
    public final void run() {
        owner.callback.onComplete(thumbKey, originKey);
    }
}
