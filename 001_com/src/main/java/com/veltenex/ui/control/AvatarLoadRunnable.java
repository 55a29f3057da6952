/*
 * When run, asks the AvatarManager singleton to download the thumbnail for userId, passing a
 * LoopPostTask built around this runnable; the control and id are fixed at construction.
 */
package com.veltenex.ui.control;

import com.veltenex.media.AvatarManager;

final class AvatarLoadRunnable implements Runnable {
    final long userId;
    final BBAvatarControl control;
    
    AvatarLoadRunnable(BBAvatarControl control, long userId) {
        this.control = control;
        this.userId = userId;
    }
    
    @Override
    public final void run() {
        AvatarManager.getInstance().downloadAvatarThumb(
                userId,
                new LoopPostTask(this));
    }

}
