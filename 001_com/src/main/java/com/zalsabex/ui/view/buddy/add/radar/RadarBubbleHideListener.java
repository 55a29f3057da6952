/*
 * Follows a bubble's hide animation: matched is true while it runs. At its end the text view is
 * hidden, the bus hears that the bubble animation ended, and matched is cleared.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.widget.TextView;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;

final class RadarBubbleHideListener implements AnimationListener {
	
	final TextView textView;
	final BBRadarAnimationView radarView;
	final boolean notifyStop;
	
	RadarBubbleHideListener(final BBRadarAnimationView radarView, final TextView textView, final boolean notifyStop) {
		this.radarView = radarView;
		this.textView = textView;
		this.notifyStop = notifyStop;
	}
	
	@Override
	public final void onAnimationEnd(Animation animation) {
		textView.setVisibility(View.GONE);
 		
 		// on_radar_stop with TRUE goes out only when this hide was asked to notify and the radar
 		// is not already stopped; RadarStopListener then shows results at once. The animation-end
 		// event is posted every time.
 		if(!radarView.stopped && notifyStop)
 			EventBus2.getInstance().post("on_radar_stop", new BusEvent(Boolean.TRUE));
 		EventBus2.getInstance().post("on_radar_bubble_animation_end", (BusEvent) null);
 		radarView.matched = false;
	}
	@Override
	public final void onAnimationRepeat(Animation animation) {}
	@Override
	public final void onAnimationStart(Animation animation) {
		radarView.matched = true;
	}
	
}
