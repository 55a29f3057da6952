/*
 * Delayed callback that makes the GpnHandler send another registration request.
 */
package com.veltenex.gpn;

final class RetryTask implements Runnable {
    final GpnHandler owner;

    RetryTask(GpnHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.requestRegistration();
    }
}
