/*
 * Download callback used by refreshAvatar; its run() is empty, so a finished download triggers no
 * further refresh.
 */
package com.veltenex.media;

final class AvatarRefreshCallback implements Runnable {

    /**
     * The parent.
     */
    final GroupAvatarManager owner;

    /**
     * Ctor.
     *
     * @param owner Parent.
     */
    AvatarRefreshCallback(final GroupAvatarManager owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
    }
}
