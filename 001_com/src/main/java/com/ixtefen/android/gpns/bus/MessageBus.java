/*
 * Keeps a list of listeners per message name; subscribe appends to that list, and dispatch hands
 * one message to every listener under the name, in subscription order, on the calling thread.
 */
package com.ixtefen.android.gpns.bus;

import com.ixtefen.android.gpns.bus.event.Message;

import java.util.ArrayList;
import java.util.HashMap;

public final class MessageBus {
	private HashMap<String, ArrayList<MessageListener>> listeners = new HashMap<String, ArrayList<MessageListener>>();

	/**
	 * Duplicates are kept, so a listener subscribed twice under one name is called twice per
	 * dispatch.
	 */
	public final void subscribe(String messageName, MessageListener listener) {
		if (listeners.containsKey(messageName)) {
			listeners.get(messageName).add(listener);
		} else {
			ArrayList<MessageListener> list = new ArrayList<MessageListener>();
			list.add(listener);
			listeners.put(messageName, list);
		}
	}

	/**
	 * A name with no subscribers is ignored, and null entries in the list are skipped.
	 */
	public final void dispatch(String messageName, Message message) {
		if (listeners.containsKey(messageName)) {
			ArrayList<MessageListener> list = listeners.get(messageName);
			for (MessageListener listener : list) {
				if (listener != null) {
					listener.onMessage(message);
				}
			}
		}
	}
}
