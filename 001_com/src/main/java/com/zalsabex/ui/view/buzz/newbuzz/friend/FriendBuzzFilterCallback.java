/*
 * Forwards a voice-note play event's payload, cast to String, to the friend controller's
 * openCommentInput.
 */
package com.zalsabex.ui.view.buzz.newbuzz.friend;

import com.veltenex.event.Listener;

final class FriendBuzzFilterCallback implements Listener {

    final BTFriendBuzzTabView tabView;

    FriendBuzzFilterCallback(BTFriendBuzzTabView view) {
        this.tabView = view;
    }

    @Override
    public final void fire(Object data) {
        // A payload that is not a String throws ClassCastException.
        tabView.listController.openCommentInput((String) data);
    }

}
