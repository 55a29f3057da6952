/*
 * Runnable that, when run, calls setReady(true) on the AppStateManager it was built with.
 */
package com.veltenex.media;

final class ChatHeadToggleRunnable implements Runnable {

    final AppStateManager owner;

    ChatHeadToggleRunnable(final AppStateManager owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.setReady(true);
    }
}
