/*
 * Posted after a large height drop to set the tab strip GONE. It does nothing if releaseTabs has
 * already cleared the strip.
 */
package com.zalsabex.ui.view.tabmenu;

import android.view.View;

final class HideTabMenuViewTask implements Runnable {
  final BBTabMenu tabMenu;

  HideTabMenuViewTask(BBTabMenu bBTabMenu) {
    tabMenu = bBTabMenu;
  }

  public final void run() {
    if (tabMenu.tabMenuView != null) {
      tabMenu.tabMenuView.setVisibility(View.GONE);
    }
  }
}
