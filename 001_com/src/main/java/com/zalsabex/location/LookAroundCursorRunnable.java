/*
 * Main-thread step of the look-around flow: it fires the look-around event with the paging cursor
 * taken from the response of the LookAroundRunnable that posted it.
 */
package com.zalsabex.location;

import com.veltenex.core.event.AuthEvents;

final class LookAroundCursorRunnable implements Runnable {
    final LookAroundRunnable owner;

    LookAroundCursorRunnable(LookAroundRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        AuthEvents.getInstance().locationEvents.getLookAround().fire(this.owner.response.Cursor);
    }
}
