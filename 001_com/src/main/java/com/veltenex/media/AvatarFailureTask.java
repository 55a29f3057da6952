/*
 * Posts the owning AvatarLoadTask's onFailure callback to the main thread after the large-avatar
 * fetch fails.
 */
package com.veltenex.media;

import com.veltenex.loop.MainThread;

final class AvatarFailureTask implements Runnable {
    final AvatarLoadTask owner;

    AvatarFailureTask(AvatarLoadTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        MainThread.getInstance().post(owner.onFailure);
    }
}
