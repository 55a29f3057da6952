package com.zalsabex.ui.view.tabmenu;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;

/**
 * Recounts and shows the badge of the hive tab (4).
 */
final class HiveTabChangeListener extends EventSubscriber {

    final BTTabMenuView menuView;

    HiveTabChangeListener(BTTabMenuView menuView) {
        this.menuView = menuView;
    }

    @Override
    public final void onEvent(BusEvent event) {
        TabMenuItemView item = menuView.tabItems.getItem(4);
        item.updateCount();
        item.updateBadges(menuView.findViewWithTag(Integer.valueOf(4)));
    }
}
