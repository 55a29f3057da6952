/*
 * Handles REFRESH_LIST bus events for the friend tab by showing the refresh indicator and
 * reloading the feed.
 */
package com.zalsabex.ui.view.buzz.newbuzz.friend;

import com.zalsabex.buzz.event.BuzzEvent;
import com.zalsabex.buzz.event.EventListener;

final class FriendBuzzRefreshListener implements EventListener {

    final BTFriendBuzzTabView tabView;

    FriendBuzzRefreshListener(BTFriendBuzzTabView tabView) {
        this.tabView = tabView;
    }

    @Override
    public final void onEvent(BuzzEvent buzzEvent) {
        // Events that arrive while a refresh is already running are dropped, so repeated
        // dispatches cause only one load.
        if (!tabView.listView.isRefreshing()) {
            tabView.listView.setRefreshing();
            tabView.listController.loadBuzzData();
        }
    }

}
