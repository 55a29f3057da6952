package com.zalsabex.club.ui.widget.checkin;

import android.view.View;
import android.view.animation.Animation;

/**
 * When an entry's fade-out ends, the entry is hidden, unless the menu was opened again meanwhile.
 */
class MenuHideAnimationListener implements Animation.AnimationListener {

    private final BTClubCheckInMenu menu;
    private final View item;

    MenuHideAnimationListener(BTClubCheckInMenu menu, View item) {
        this.menu = menu;
        this.item = item;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (!menu.mIsShown) {
            item.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
