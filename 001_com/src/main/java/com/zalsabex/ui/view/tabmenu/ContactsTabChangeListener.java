package com.zalsabex.ui.view.tabmenu;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

/**
 * Recounts and shows the badge of the contacts tab (2).
 */
final class ContactsTabChangeListener extends MainThreadSubscriber {

    final BTTabMenuView menuView;

    ContactsTabChangeListener(BTTabMenuView menuView) {
        this.menuView = menuView;
    }

    @Override
    public final void onEvent(BusEvent event) {
        TabMenuItemView item = menuView.tabItems.getItem(2);
        item.updateCount();
        item.updateBadges(menuView.findViewWithTag(Integer.valueOf(2)));
    }
}
