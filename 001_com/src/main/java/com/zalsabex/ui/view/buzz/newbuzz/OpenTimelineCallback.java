/*
 * Starts the timeline screen using the controller's context and the Integer passed in. Any other
 * argument type throws at the cast.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.zalsabex.ui.view.buzz.timeline.BTBuzzTimeLineActivity;
import com.veltenex.event.Listener;

final class OpenTimelineCallback implements Listener {
    final BuzzCommentInputController controller;

    OpenTimelineCallback(BuzzCommentInputController controller) {
        this.controller = controller;
    }

    @Override // com.veltenex.event.Listener
    public final void fire(Object obj) {
        BTBuzzTimeLineActivity.start(BuzzCommentInputController.getContext(this.controller), ((Integer) obj).intValue());
    }
}
