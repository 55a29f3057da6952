/*
 * Animation listener that sets the header's loading view to View.GONE when an animation ends, so
 * the view also stops taking layout space; start and repeat events do nothing.
 */
package com.zalsabex.buzz.ui;

import android.view.View;
import android.view.animation.Animation;

final class HideOnEndAnimationListener implements Animation.AnimationListener {
    final BTBuzzLoadingHeader headerView;

    HideOnEndAnimationListener(BTBuzzLoadingHeader header) {
        this.headerView = header;
    }

    @Override
    public final void onAnimationEnd(Animation anim) {
        this.headerView.loadingView.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation anim) {

    }

    @Override
    public final void onAnimationStart(Animation anim) {

    }
}
