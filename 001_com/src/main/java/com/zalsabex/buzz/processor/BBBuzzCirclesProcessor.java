/*
 * Handles command 10 by decoding a circle list response. It replaces the stored circles, or clears
 * them when the list is empty, then posts on_circles_response on the network bus.
 */
package com.zalsabex.buzz.processor;

import com.veltenex.chat3.ProtoCodec;
import com.zalsabex.buzz.manager.BBBuzzCircleManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.EventBusType;
import com.sellevel.dailylife.Circle;
import com.sellevel.dailylife.CirclesResponse;

import java.io.IOException;
import java.util.List;

public class BBBuzzCirclesProcessor extends AbstractTCPProcessor {
	@Override
	public int getCommand() {
		return 10;
	}
	
	@Override
	public void processLogic(byte [] pt, int start, int len) throws IOException {
		CirclesResponse res = ProtoCodec.CursorCodec.parseFrom(pt, start, len, CirclesResponse.class);
		// An unchanged version ends processing early, so neither the stored circles nor listeners
		// are touched.
		if (res.version == BBBuzzCircleManager.getInstance().getVersion()) return;
		
		int version = res.version;
		List<Circle> circles = res.circles;
		
		if (circles != null && !circles.isEmpty()) {
			BBBuzzCircleManager.getInstance().updateCircleList(version, circles);
		} else {
			// A null or empty list clears the stored circles.
			BBBuzzCircleManager.getInstance().deleteCircles();
		}
		
		EventBus2.post("on_circles_response", new BusEvent(), EventBusType.NETWORK_BUS);
		
	}
}
