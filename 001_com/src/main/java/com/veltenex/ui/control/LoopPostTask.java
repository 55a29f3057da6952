/*
 * A runnable that, when run, posts a new PostedTask wrapping itself to the main thread.
 */
package com.veltenex.ui.control;

import com.veltenex.loop.MainThread;

final class LoopPostTask implements Runnable {
    final AvatarLoadRunnable outer;

    LoopPostTask(AvatarLoadRunnable outer) {
        this.outer = outer;
    }

    @Override
    public final void run () {
        MainThread.getInstance().post(new PostedTask(this));
    }
}
