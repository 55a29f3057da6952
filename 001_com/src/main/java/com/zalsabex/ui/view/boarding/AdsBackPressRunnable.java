/*
 * Runs the held BTAdsActivity's onBackPressed whenever this runnable is posted and executed.
 */
package com.zalsabex.ui.view.boarding;

final class AdsBackPressRunnable implements Runnable {

    final BTAdsActivity activity;

    AdsBackPressRunnable(BTAdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.onBackPressed();
    }
}
