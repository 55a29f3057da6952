/*
 * Starts a blacklist request when a buzz event carries an Integer index, and records the request
 * on the shared controller so that BlacklistResultListener can match the reply.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.zalsabex.buzz.event.BuzzEvent;
import com.zalsabex.buzz.event.EventListener;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.model.RequestId;

final class BlacklistRequestListener implements EventListener {
    final BuzzCommentInputController controller;

    BlacklistRequestListener(BuzzCommentInputController controller) {
        this.controller = controller;
    }

    @Override // com.zalsabex.buzz.event.EventListener
    public final void onEvent(BuzzEvent buzzEvent) {
        if (buzzEvent.data instanceof Integer) {
            // A fresh RequestId is made for each request. Only a result whose id equals the latest
            // one is acted on, so replies to earlier requests are ignored.
            this.controller.owner = new RequestId();
            this.controller.selectedIndex = ((Integer) buzzEvent.data).intValue();
            BuddyCache.getInstance().requestBlacklist(this.controller.selectedIndex, this.controller.owner);
        }
    }
}
