/*
 * Loops a bubble animation on a text view. The view is made visible when the set starts. When the
 * set ends, the animation is cleared, layout is requested, and RadarBubbleRestartTask replays the
 * same set after a pause.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.widget.TextView;

import com.veltenex.loop.MainThread;

final class RadarBubbleAnimationListener implements AnimationListener {
	final AnimationSet animationSet;
	final TextView textView;
	final BBRadarAnimationView radarView;
	
	RadarBubbleAnimationListener(final BBRadarAnimationView radarView, final TextView textView, final AnimationSet animationSet) {
		this.radarView = radarView;
		this.textView = textView;
		this.animationSet = animationSet;
	}
	
	@Override
	public final void onAnimationEnd(Animation animation) {
		textView.clearAnimation();
        textView.requestLayout();
        
        // Each end posts a fresh restart task, so the loop repeats with a one-second gap between
        // runs.
        MainThread.getInstance().postDelayed(new RadarBubbleRestartTask(this), 1000);

	}
	@Override
	public final void onAnimationRepeat(Animation animation) {


	}
	@Override
	public final void onAnimationStart(Animation animation) {
		
		textView.setVisibility(View.VISIBLE);		

	}
}
