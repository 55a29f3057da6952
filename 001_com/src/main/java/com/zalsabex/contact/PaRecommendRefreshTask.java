/*
 * Runs on the main thread after recommended ids arrive and fires the recommended-list arrival
 * event with a null payload.
 */
package com.zalsabex.contact;

import com.veltenex.core.event.AuthEvents;

final class PaRecommendRefreshTask implements Runnable {
    PaRecommendRefreshTask(PaRecommendManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        AuthEvents.getInstance().getPaRecommendedListArrival().fire(null);
    }

    final PaRecommendManager manager;
}
