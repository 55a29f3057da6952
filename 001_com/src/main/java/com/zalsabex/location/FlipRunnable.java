/*
 * Background task for the "flip" action that passes the response's user list and request id to
 * FlipManager as one recommendation batch.
 */
package com.zalsabex.location;

import Auth.Buddy.S2C.MobileUserLocationResponse;

import com.zalsabex.flip.FlipManager;

final class FlipRunnable implements Runnable {
    final MobileLocationProcessor processor;
    final MobileUserLocationResponse response;

    FlipRunnable(MobileLocationProcessor processor, MobileUserLocationResponse response) {
        this.processor = processor;
        this.response = response;
    }

    @Override
    public final void run() {
        FlipManager.getInstance().addRecommendationBatch(this.response.User, this.response.RequestId);
    }
}
