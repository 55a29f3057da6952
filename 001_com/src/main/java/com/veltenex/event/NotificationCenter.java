package com.veltenex.event;

import com.veltenex.util.AppLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Notification Center
 */
public final class NotificationCenter {

	/**
	 * Only used in log messages to tell centers apart.
	 */
	private final String tag;
	/**
	 * Created lazily on first add; fire and removeListener treat null as no listeners.
	 */
	private List<ListenerRef> listeners;

	public NotificationCenter(String tag) {
		this.tag = tag;
	}

	/**
	 * Fire the notification with additional parameter
	 */
	public final void fire(Object data) {
		AppLog.debug("Fire the notification:%s", tag);
		if (this.listeners != null) {
			// Iterating over a copy lets expired entries be removed during the same pass without a
			// ConcurrentModificationException.
			final Iterator<ListenerRef> it = new ArrayList<ListenerRef>(this.listeners).iterator();
			while (it.hasNext()) {
				final ListenerRef ref = it.next();
				final Listener listener = ref.getListener();
				if (listener == null) {
					// The listener has been garbage collected
					AppLog.error("notification expired:%s", tag);
					this.listeners.remove(ref);
				} else {
					// A listener may add or remove listeners on this center from inside fire;
					// the copy being iterated is not affected.
					listener.fire(data);
				}
			}
		}
	}

	public final void addListener(Listener listener) {
		// Only a weak reference is kept, so the caller must hold a strong reference or the
		// listener is silently dropped.
		final ListenerRef listenerRef = new ListenerRef(listener);
		if (this.listeners == null) {
			this.listeners = new ArrayList<ListenerRef>();
		}
		this.listeners.add(listenerRef);
	}

	/**
	 * Add the listener only when there is no identical one.
	 * Identity check is based on equals with 'data' parameter.
	 * 
	 * @return true if the listener was added
	 */
	public final boolean addListenerIfAbsent(Listener listener, Object data) {
		if (listeners == null) {
			listeners = new ArrayList<ListenerRef>();
		}

		// Duplicates are judged by data alone, never by listener identity.
		if (containsData(data)) {
			return false;
		}

		final ListenerRef listenerRef = new ListenerRef(listener, data);
		listeners.add(listenerRef);
		return true;
	}

	private boolean containsData(Object data) {
		
		for (Iterator<ListenerRef> iter = listeners.iterator(); iter.hasNext();) {
			ListenerRef ref = iter.next();
			if (ref.getListener() == null) {
				// drop expired listeners
				iter.remove();
				continue;
			}
			// Data must not be null here: a null data throws, and entries added through
			// addListener hold null data.
			if (data.equals(ref.data)) {
				return true;
			}
		}
		return false;
	}

	public final void removeListener(Listener listener) {
		if ((this.listeners == null) || (listener == null)) {
			return;
		}
		Iterator<ListenerRef> it = this.listeners.iterator();
		while (it.hasNext()) {
			ListenerRef ref = it.next();

			if (ref.getListener() == null) {
				// remove null
				it.remove();
				continue;
			}

			// Matches by reference identity and removes only the first match.
			if (listener == ref.getListener()) {
				it.remove();
				return;
			}
		}
	}

	// The names under which the callers of other versions add, remove and fire listeners.

	public final void addCallback(Listener listener) {
		addListener(listener);
	}

	public final void removeCallback(Listener listener) {
		removeListener(listener);
	}

	/** The named notifications (EventBus2), as the buzz and club screens reach them from here. */
	public static com.veltenex.event.bus.EventBus2 getInstance() {
		return com.veltenex.event.bus.EventBus2.getInstance();
	}

	public final void notifyChanged(Object data) {
		fire(data);
	}

	public final void subscribe(Listener listener) {
		addListener(listener);
	}

	public final void register(Listener listener) {
		addListener(listener);
	}

	public final void add(Listener listener) {
		addListener(listener);
	}

	public final void unsubscribe(Listener listener) {
		removeListener(listener);
	}

	public final void unregister(Listener listener) {
		removeListener(listener);
	}

	public final void remove(Listener listener) {
		removeListener(listener);
	}

	public final void post(Object data) {
		fire(data);
	}

	public final void execute(Object data) {
		fire(data);
	}

	public final void dispatch(Object data) {
		fire(data);
	}

	public final void notifyListeners(Object data) {
		fire(data);
	}

	public final void publish(Object data) {
		fire(data);
	}
}
