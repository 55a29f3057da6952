/*
 * Posted when the tab menu is shown. It sets the action bar subtitle size to 12, and only while
 * the default locale language is English.
 */
package com.zalsabex.ui.view.tabmenu;

import java.util.Locale;

final class ActionBarRefreshTask implements Runnable {
  final BBTabMenu tabMenu;

  ActionBarRefreshTask(BBTabMenu bBTabMenu) {
    tabMenu = bBTabMenu;
  }

  public final void run() {
    if (tabMenu.actionBar != null && Locale.getDefault().getLanguage().equals("en")) {
      tabMenu.actionBar.applySubtitleTextSize(12);
    }
  }
}
