/*
 * Confirmation callback that, unless cancelled, dispatches a BAN_CLICK event carrying the user id
 * of the owning menu's current comment.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.zalsabex.buzz.event.BuzzEvent;
import com.zalsabex.buzz.event.EventBus;
import com.veltenex.ui.control.ConfirmBoxCallback;

final class BanUserConfirmListener implements ConfirmBoxCallback {
    final DailyCommentMenu owner;
    
    BanUserConfirmListener(DailyCommentMenu owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onBBPopupConfirmBoxButtonClicked(boolean cancel) {
        // The user id is read from owner.commentInfo at click time, so it belongs to the comment
        // the menu last showed.
        if (!cancel) {
            EventBus.getInstance().dispatch("BAN_CLICK", new BuzzEvent(Integer.valueOf(this.owner.commentInfo.getUserId())));
        }
    }
}
