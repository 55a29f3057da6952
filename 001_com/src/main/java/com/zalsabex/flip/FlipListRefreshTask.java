/*
 * Runnable, posted to the main thread after each recommendation batch, that fires the flip
 * new-batch-received event with a null argument.
 */
package com.zalsabex.flip;

import com.veltenex.core.event.AuthEvents;

final class FlipListRefreshTask implements Runnable {
    final FlipManager owner;

    FlipListRefreshTask(final FlipManager owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        AuthEvents.getInstance().getFlipNewBatchReceived().fire(null);
    }
}
