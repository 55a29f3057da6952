/*
 * Download callback for avatar thumbnails whose run() does nothing, so a finished download does
 * not rebuild the group avatar.
 */
package com.veltenex.media;

final class AvatarLoadCallback implements Runnable {

    /**
     * The parent.
     */
    final AvatarGenerateTask owner;

    /**
     * Ctor.
     *
     * @param owner Parent.
     */
    AvatarLoadCallback(final AvatarGenerateTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
    }
}
