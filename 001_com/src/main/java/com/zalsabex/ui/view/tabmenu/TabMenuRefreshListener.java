package com.zalsabex.ui.view.tabmenu;

import com.veltenex.event.Listener;

/**
 * On an unread or club notification change, recounts every badge and shows them.
 */
final class TabMenuRefreshListener implements Listener {

    final BTTabMenuView menuView;

    TabMenuRefreshListener(BTTabMenuView menuView) {
        this.menuView = menuView;
    }

    @Override
    public final void fire(Object param) {
        menuView.tabItems.updateAllBadges();
        menuView.updateItemViews();
    }
}
