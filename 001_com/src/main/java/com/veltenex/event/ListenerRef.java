/*
 * Pairs a weakly held listener with optional match data, so a registration does not keep its
 * listener alive; getListener returns null once collected.
 */
package com.veltenex.event;

import java.lang.ref.WeakReference;

final class ListenerRef {

	WeakReference<Listener> listenerRef;
	Object data;
	
	public ListenerRef(Listener listener) {
		listenerRef = new WeakReference<Listener>(listener);
		data = null;
	}
	
	public ListenerRef(Listener listener, Object data) {
		listenerRef = new WeakReference<Listener>(listener);
		this.data = data;
	}

	public final Listener getListener() {
		return listenerRef.get();
	}
}
