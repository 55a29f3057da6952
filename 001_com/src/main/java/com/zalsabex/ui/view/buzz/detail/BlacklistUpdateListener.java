/*
 * Handles the result of a blacklist request started from the detail view, matching it to the
 * view's stored request id before acting.
 */
package com.zalsabex.ui.view.buzz.detail;

import com.zalsabex.app.mm.R;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.event.bus.message.ResultEvent;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.data.chat.ToastManager;

final class BlacklistUpdateListener extends MainThreadSubscriber {

    BlacklistUpdateListener(final BTBuzzDetailView view) {
        this.view = view;
    }

    @Override
    public void onEvent(BusEvent event) {
        if (event != null) {
            ResultEvent resultEvent = (ResultEvent) event;
            // Results are ignored when no user is pending (selectedIndex is -1), when no request
            // id is stored, or when the result belongs to another request.
            if (view.selectedIndex == -1 || view.extraInfo == null
                    || (!view.extraInfo.equals(resultEvent.mRequestId))) {
                return;
            }
            if (resultEvent.isSuccess()) {
                BuddyCache.getInstance().addToBlacklist(view.selectedIndex);
                ToastManager.getInstance().showToastRes(R.string.hud_blacklist_updated);
                // Resetting to -1 turns a repeated result for the same request into a no-op.
                view.selectedIndex = -1;
            } else {
                ToastManager.getInstance().showToastRes(R.string.hud_error_network);
            }
        }
    }


    final BTBuzzDetailView view;
}
