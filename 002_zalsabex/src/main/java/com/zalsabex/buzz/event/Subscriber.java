/*
 * Callback a listener implements to receive events fired by name on the event bus.
 */
package com.zalsabex.buzz.event;

public interface Subscriber {
	void onEvent(Event e);
}
