/*
 * Scrolls the detail view's scroll view all the way down each time it runs.
 */
package com.zalsabex.ui.view.buzz.detail;

import android.view.View;

final class ScrollToBottomRunnable implements Runnable {

    ScrollToBottomRunnable(final BTBuzzDetailView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.scrollView.fullScroll(View.FOCUS_DOWN);
    }

    final BTBuzzDetailView view;
}
