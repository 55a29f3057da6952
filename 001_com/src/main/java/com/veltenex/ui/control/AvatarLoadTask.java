/*
 * A runnable that calls onUserInfoLoaded on the held control when it runs, passing the index that
 * was fixed at construction.
 */
package com.veltenex.ui.control;

final class AvatarLoadTask implements Runnable {
    final BBUserAvatarBasicControl control;
    final int index;

    AvatarLoadTask(BBUserAvatarBasicControl control, int index) {
        this.control = control;
        this.index = index;
    }

    @Override
    public final void run () {
        control.onUserInfoLoaded(index);
    }
}
