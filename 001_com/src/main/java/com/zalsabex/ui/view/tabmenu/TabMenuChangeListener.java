package com.zalsabex.ui.view.tabmenu;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

/**
 * On an arrived chat, message, invitation or buzz item, recounts every badge and shows them.
 */
final class TabMenuChangeListener extends MainThreadSubscriber {

    final BTTabMenuView menuView;

    TabMenuChangeListener(BTTabMenuView menuView) {
        this.menuView = menuView;
    }

    @Override
    public final void onEvent(BusEvent event) {
        menuView.tabItems.updateAllBadges();
        menuView.updateItemViews();
    }
}
