package com.zalsabex.ui.view.tabmenu;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

/**
 * Recounts and shows the badge of the buzz tab (3).
 */
final class BuzzTabChangeListener extends MainThreadSubscriber {

    final BTTabMenuView menuView;

    BuzzTabChangeListener(BTTabMenuView menuView) {
        this.menuView = menuView;
    }

    @Override
    public final void onEvent(BusEvent event) {
        TabMenuItemView item = menuView.tabItems.getItem(3);
        item.updateCount();
        item.updateBadges(menuView.findViewWithTag(Integer.valueOf(3)));
    }
}
