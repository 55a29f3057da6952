/*
 * Opens the buzz detail screen for an item id given as a Long. It writes the controller's
 * commentMode into DailyLifeConfig under "source_index" first, then opens the screen.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.zalsabex.ui.view.buzz.detail.BTBuzzDetailActivity;
import com.veltenex.event.Listener;
import com.veltenex.media.DailyLifeConfig;

final class OpenDetailCallback implements Listener {
    final BuzzCommentInputController controller;

    OpenDetailCallback(BuzzCommentInputController controller) {
        this.controller = controller;
    }

    @Override // com.veltenex.event.Listener
    public final void fire(Object obj) {
        long longValue = ((Long) obj).longValue();
        DailyLifeConfig.getInstance()._setInt("source_index", this.controller.commentMode);
        BTBuzzDetailActivity.openDetail(BuzzCommentInputController.getContext(this.controller), longValue);
    }
}
