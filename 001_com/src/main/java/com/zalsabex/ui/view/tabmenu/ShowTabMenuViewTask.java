/*
 * Posted after a large height rise to show the tab strip again. It does nothing if releaseTabs has
 * already cleared the strip.
 */
package com.zalsabex.ui.view.tabmenu;

import android.view.View;

final class ShowTabMenuViewTask implements Runnable {
  final BBTabMenu tabMenu;

  ShowTabMenuViewTask(BBTabMenu bBTabMenu) {
    tabMenu = bBTabMenu;
  }

  public final void run() {
    if (tabMenu.tabMenuView != null) {
      tabMenu.tabMenuView.setVisibility(View.VISIBLE);
    }
  }
}
