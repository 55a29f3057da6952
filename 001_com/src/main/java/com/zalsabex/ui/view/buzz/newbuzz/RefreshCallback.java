package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.event.Listener;

/**
 * Ends the refresh of the controller's list whenever fired.
 */
final class RefreshCallback implements Listener {
    final BuzzCommentInputController controller;

    RefreshCallback(BuzzCommentInputController controller) {
        this.controller = controller;
    }

    @Override // com.veltenex.event.Listener
    public final void fire(Object obj) {
        this.controller.listView.onRefreshComplete();
    }
}
