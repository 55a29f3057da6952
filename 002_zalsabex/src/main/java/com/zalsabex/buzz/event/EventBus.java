/*
 * Routes events by string name to subscribers that are held only through weak references, so
 * registering never keeps a subscriber alive. register adds a subscriber under a name and skips it
 * if the same object is already listed. fire calls each still-live subscriber synchronously on the
 * caller's thread. unregister drops a subscriber and removes the name once its list is empty. All
 * three share one map and lock on the bus instance; getInstance returns a lazily created shared
 * bus.
 */
package com.zalsabex.buzz.event;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public class EventBus {
	private HashMap<String, ArrayList<WeakReference<Subscriber>>> mMap = new HashMap<String, ArrayList<WeakReference<Subscriber>>>();
	private static EventBus mInstance;
	
	public synchronized void register(String event, Subscriber subscriber) {
		if (mMap.containsKey(event)) {
			ArrayList<WeakReference<Subscriber>> list = mMap.get(event);
			if (find(list, subscriber) == -1) {
				list.add(new WeakReference<Subscriber>(subscriber));
			}
		} else {
			ArrayList<WeakReference<Subscriber>> list = new ArrayList<WeakReference<Subscriber>>();
			list.add(new WeakReference<Subscriber>(subscriber));
			mMap.put(event, list);
		}
	}
	
	/**
	 * Returns the subscriber's position by identity, or -1. Cleared references are counted but
	 * never matched, so the index stays aligned with the list for remove.
	 */
	private static int find(ArrayList<WeakReference<Subscriber>> list, Subscriber subscriber) {
		int index = 0;
		for (WeakReference<Subscriber> iter : list) {
			Subscriber item = iter.get();
			if (item != null && item == subscriber) {
				return index;
			}
			++index;
		}
		return -1;
	}
	
	public synchronized void unregister(String event, Subscriber subscriber) {
		if (mMap.containsKey(event)) {
			ArrayList<WeakReference<Subscriber>> list = mMap.get(event);
			int index = find(list, subscriber);
			if (index != -1) {
				list.remove(index);
			}
			// Cleared weak references still count toward the size, so a name is dropped only when
			// no entries at all remain.
			if (list.size() == 0) {
				mMap.remove(event);
			}
		}
	}
	
	public synchronized void fire(String event, Event e) {
		if (mMap.containsKey(event)) {
			ArrayList<WeakReference<Subscriber>> list = mMap.get(event);
			for (WeakReference<Subscriber> weak : list) {
				Subscriber subscriber = weak.get();
				if (subscriber != null) {
					subscriber.onEvent(e);
				}
			}
		}
	}
	
	/**
	 * Lazily creates the shared bus, locking on the class so two first callers cannot build two
	 * instances.
	 */
	public static synchronized EventBus getInstance() {
		if (mInstance == null) {
			mInstance = new EventBus();
		}
		return mInstance;
	}
}
