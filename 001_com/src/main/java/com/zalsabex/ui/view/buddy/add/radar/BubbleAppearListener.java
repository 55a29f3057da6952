package com.zalsabex.ui.view.buddy.add.radar;

import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.widget.TextView;

/**
 * Once a match bubble has faded in, it starts the rise-and-fade set that hides it again.
 */
final class BubbleAppearListener implements AnimationListener {

	final BBRadarAnimationView radarView;
	final TextView bubbleView;
	final AnimationSet dismissSet;

	BubbleAppearListener(final BBRadarAnimationView radarView, final TextView bubbleView, final AnimationSet dismissSet) {
		this.radarView = radarView;
		this.bubbleView = bubbleView;
		this.dismissSet = dismissSet;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		bubbleView.startAnimation(dismissSet);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {}

	@Override
	public final void onAnimationStart(Animation animation) {}
}
