/*
 * Opens the image browser for a DailyMediaEntry's media, but only while the controller's list view
 * is shown. Events that arrive while the list is hidden do nothing.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.event.Listener;
import com.veltenex.core.event.DailyMediaEntry;

final class ShownUpdateCallback implements Listener {
    final BuzzCommentInputController controller;

    ShownUpdateCallback(BuzzCommentInputController controller) {
        this.controller = controller;
    }

    @Override // com.veltenex.event.Listener
    public final void fire(Object obj) {
        if (this.controller.listView.isShown()) {
            BuzzCommentInputController.openImageBrowser(this.controller, ((DailyMediaEntry) obj).mediaInfo);
        }
    }
}
