package com.zalsabex.ui.view.tabmenu;

/**
 * Follow-up of a tap on the buzz tab: once the fresh buzz request is under way, the buzz badge
 * is recounted and shown.
 */
final class TabClickRunnable implements Runnable {

    final BTTabMenuView menuView;
    final int previousTab;

    TabClickRunnable(BTTabMenuView menuView, int previousTab) {
        this.menuView = menuView;
        this.previousTab = previousTab;
    }

    @Override
    public final void run() {
        TabMenuItemView item = menuView.tabItems.getItem(3);
        item.updateCount();
        item.updateBadges(menuView.findViewWithTag(Integer.valueOf(3)));
    }
}
