/*
 * Reloads the friend feed and then shows the pull-to-refresh indicator, without checking whether a
 * refresh is already running.
 */
package com.zalsabex.ui.view.buzz.newbuzz.friend;

import com.veltenex.event.Listener;

final class FriendBuzzReloadCallback implements Listener {

    final BTFriendBuzzTabView tabView;

    FriendBuzzReloadCallback(BTFriendBuzzTabView view) {
        this.tabView = view;
    }

    @Override
    public final void fire(Object data) {
        tabView.listController.loadBuzzData();
        tabView.listView.setRefreshing();
    }

}
