/*
 * Scrolls the comment list by minus (list height − scrollBottom) pixels over 1000 ms. For example,
 * a height of 1200 and a scrollBottom of 900 give smoothScrollBy(-300, 1000).
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import android.widget.ListView;

final class ScrollRunnable implements Runnable {
    final BuzzCommentInputController controller;

    ScrollRunnable(BuzzCommentInputController controller) {
        this.controller = controller;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.controller.listView.getRefreshableView().smoothScrollBy(-(this.controller.listView.getHeight() - this.controller.scrollBottom), 1000);
    }
}
