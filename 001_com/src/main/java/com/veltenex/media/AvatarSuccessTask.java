/*
 * Posts the owning AvatarLoadTask's onSuccess callback to the main thread after the large-avatar
 * fetch finishes.
 */
package com.veltenex.media;

import com.veltenex.loop.MainThread;

final class AvatarSuccessTask implements Runnable {
    final AvatarLoadTask owner;

    AvatarSuccessTask(AvatarLoadTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        MainThread.getInstance().post(owner.onSuccess);
    }
}
