/*
 * Handles the reply to a blacklist request on the main thread, acting only when the reply belongs
 * to the controller's current request. On success it adds the selected index to the blacklist,
 * shows an updated toast and clears the selection. On failure it shows a network error toast.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.zalsabex.app.mm.R;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.event.bus.message.ResultEvent;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.data.chat.ToastManager;

final class BlacklistResultListener extends MainThreadSubscriber {
    final BuzzCommentInputController controller;

    BlacklistResultListener(BuzzCommentInputController controller) {
        this.controller = controller;
    }

    @Override // com.veltenex.event.bus.MainThreadSubscriber
    public final void onEvent(BusEvent busEvent) {
        if (busEvent != null) {
            ResultEvent resultEvent = (ResultEvent) busEvent;
            // A selectedIndex of -1 means no request is waiting. The RequestId comparison drops
            // replies to other or older requests.
            if (this.controller.selectedIndex != -1 && this.controller.owner != null && this.controller.owner.equals(((ResultEvent) busEvent).mRequestId)) {
                if (resultEvent.isSuccess()) {
                    BuddyCache.getInstance().addToBlacklist(this.controller.selectedIndex);
                    ToastManager.getInstance().showToastRes(R.string.hud_blacklist_updated);
                    // Resetting to -1 makes a repeated success event for the same RequestId do
                    // nothing. On failure the index stays set.
                    this.controller.selectedIndex = -1;
                    return;
                }
                ToastManager.getInstance().showToastRes(R.string.hud_error_network);
            }
        }
    }
}
