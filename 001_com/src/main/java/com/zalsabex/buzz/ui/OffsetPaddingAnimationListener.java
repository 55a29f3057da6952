/*
 * Animation listener that sets the progress view's top padding to the list's refreshOffset as soon
 * as an animation starts; end and repeat events do nothing.
 */
package com.zalsabex.buzz.ui;

import android.view.animation.Animation;

final class OffsetPaddingAnimationListener implements Animation.AnimationListener {
    final BBBuzzRefreshListView listView;

    OffsetPaddingAnimationListener(BBBuzzRefreshListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onAnimationEnd(Animation anim) {

    }

    @Override
    public final void onAnimationRepeat(Animation anim) {

    }

    @Override
    public final void onAnimationStart(Animation anim) {
        this.listView.progressView.setPadding(0, this.listView.refreshOffset, 0, 0);
    }
}
