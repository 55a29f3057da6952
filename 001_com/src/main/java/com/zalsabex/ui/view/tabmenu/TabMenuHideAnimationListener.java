/*
 * Sets the status line GONE once the delayed "connected" slide-out from showConnectedStatus ends,
 * so the line stops taking space; the start and repeat callbacks do nothing.
 */
package com.zalsabex.ui.view.tabmenu;

import android.view.View;
import android.view.animation.Animation;

final class TabMenuHideAnimationListener implements Animation.AnimationListener {
  final BBTabMenu tabMenu;

  TabMenuHideAnimationListener(BBTabMenu bBTabMenu) {
    tabMenu = bBTabMenu;
  }

  @Override
  public final void onAnimationStart(Animation animation) {
  }

  @Override
  public final void onAnimationEnd(Animation animation) {
    tabMenu.statusView.setVisibility(View.GONE);
  }

  @Override
  public final void onAnimationRepeat(Animation animation) {
  }
}
