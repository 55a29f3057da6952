/*
 * Replays the listener's animation set on its text view, which restarts the bubble loop after
 * RadarBubbleAnimationListener's one-second delay.
 */
package com.zalsabex.ui.view.buddy.add.radar;

final class RadarBubbleRestartTask implements Runnable {
	
	final RadarBubbleAnimationListener listener;
	
	RadarBubbleRestartTask(RadarBubbleAnimationListener listener) {
		this.listener = listener;
	}
	@Override
	public final void run() {
		listener.textView.startAnimation(listener.animationSet);		
	}
	
}
