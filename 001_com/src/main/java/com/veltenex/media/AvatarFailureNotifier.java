/*
 * Wraps a failure callback in a Runnable that posts it to the main thread when run, rather than
 * running it inline.
 */
package com.veltenex.media;

import com.veltenex.loop.MainThread;

final class AvatarFailureNotifier implements Runnable {
    final AvatarManager owner;
    final Runnable callback;

    AvatarFailureNotifier(AvatarManager owner, Runnable callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void run() {
        MainThread.getInstance().post(callback);
    }
}
