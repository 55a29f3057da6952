/*
 * Runs one double-tap timeout after the first repeat tap on tab 1. With two or more taps and the
 * recent-chat view current, it scrolls that list to the top, then resets the count to zero.
 */
package com.zalsabex.ui.view.tabmenu;

import com.zalsabex.ui.view.recent.BTRecentChatView;

final class TapCountResetTask implements Runnable {
  final BBTabMenu tabMenu;

  TapCountResetTask(BBTabMenu bBTabMenu) {
    tabMenu = bBTabMenu;
  }

  public final void run() {
    if (tabMenu.tapCount >= 2 && 
        tabMenu.currentTabView != null && 
        (tabMenu.currentTabView instanceof BTRecentChatView)) {
      BTRecentChatView view = (BTRecentChatView) tabMenu.currentTabView;
      view.scrollToTop();
    }
    tabMenu.tapCount = 0;
  }
}
