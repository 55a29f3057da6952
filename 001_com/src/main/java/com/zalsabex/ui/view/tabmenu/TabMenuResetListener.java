package com.zalsabex.ui.view.tabmenu;

import com.veltenex.event.Listener;

/**
 * On a locale change, binds every item again so that its title is in the new language.
 */
final class TabMenuResetListener implements Listener {

    final BTTabMenuView menuView;

    TabMenuResetListener(BTTabMenuView menuView) {
        this.menuView = menuView;
    }

    @Override
    public final void fire(Object param) {
        for (Integer key : menuView.tabItems.getItemKeys()) {
            menuView.tabItems.getItem(key).bindView(menuView.findViewWithTag(key));
        }
    }
}
