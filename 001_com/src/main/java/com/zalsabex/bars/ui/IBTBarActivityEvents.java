/*
 * Lets callers register and unregister an EventSubscriber for a named event through the activity.
 */
package com.zalsabex.bars.ui;

import com.veltenex.event.bus.EventSubscriber;

public interface IBTBarActivityEvents {
	public void register(String event, EventSubscriber eventSubscriber);
    public void unregister(String event, EventSubscriber eventSubscriber);
}
