/*
 * Runnable that calls the detail view's onKeyboardHide whenever it is run, so that call can be
 * scheduled.
 */
package com.zalsabex.buzz.ui.detail;

class KeyboardHideRunnable implements Runnable {

    final BTBuzzDetailView detailView;

    KeyboardHideRunnable(BTBuzzDetailView detailView) {
        this.detailView = detailView;
    }

    @Override
    public void run() {
        detailView.onKeyboardHide();
    }
}
