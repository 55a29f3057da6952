/*
 * Single-method callback that MessageBus calls once per matching dispatch, on the dispatching
 * thread.
 */
package com.ixtefen.android.gpns.bus;

import com.ixtefen.android.gpns.bus.event.Message;

/**
 * Receives messages dispatched on the {@link MessageBus}.
 */
public interface MessageListener {
	void onMessage(Message message);
}
