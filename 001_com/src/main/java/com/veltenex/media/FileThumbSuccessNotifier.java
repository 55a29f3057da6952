/*
 * Delivers a successful LoadFileThumbnailTask result to its listener, sending the saved thumbnail
 * name and the cached name of the unmodified file bytes to onComplete.
 */
package com.veltenex.media;

final class FileThumbSuccessNotifier implements Runnable {

    final LoadFileThumbnailTask owner;
    final String thumbKey;
    /**
     * The byte arrays are kept but never passed on; run uses only the keys.
     */
    final byte[] thumbBytes;
    final String originKey;
    final byte[] originBytes;

    FileThumbSuccessNotifier(final LoadFileThumbnailTask owner, final String thumbKey, final byte[] thumbBytes, final String originKey, final byte[] originBytes) {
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
