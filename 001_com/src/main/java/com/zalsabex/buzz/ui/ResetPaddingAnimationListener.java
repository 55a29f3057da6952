/*
 * Animation listener that clears all padding of the list's progress view when an animation ends,
 * undoing the top offset OffsetPaddingAnimationListener applies at start; other events do nothing.
 */
package com.zalsabex.buzz.ui;

import android.view.animation.Animation;

final class ResetPaddingAnimationListener implements Animation.AnimationListener {
    final BBBuzzRefreshListView listView;

    ResetPaddingAnimationListener(BBBuzzRefreshListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onAnimationEnd(Animation anim) {
        this.listView.progressView.setPadding(0, 0, 0, 0);
    }

    @Override
    public final void onAnimationRepeat(Animation anim) {

    }

    @Override
    public final void onAnimationStart(Animation anim) {

    }
}
