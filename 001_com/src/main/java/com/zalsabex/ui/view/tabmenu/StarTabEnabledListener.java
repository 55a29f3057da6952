package com.zalsabex.ui.view.tabmenu;

import com.veltenex.event.Listener;

/**
 * On a star version update, recounts the badges and shows them.
 */
final class StarTabEnabledListener implements Listener {

    final BTTabMenuView menuView;

    StarTabEnabledListener(BTTabMenuView menuView) {
        this.menuView = menuView;
    }

    @Override
    public final void fire(Object param) {
        menuView.tabItems.updateAllBadges();
        menuView.updateItemViews();
    }
}
