/*
 * Keeps two separate name-keyed registries: EventListeners get BuzzEvents from dispatch, and
 * Subscribers get Events from fire. Both hold weak references, so registering does not keep an
 * object alive; a collected entry stays in its list and is skipped. All register, unregister,
 * dispatch and fire calls lock the instance.
 */
package com.zalsabex.buzz.event;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public final class EventBus
{
	private static EventBus instance;
	
	/**
	 * Lazily builds the shared bus on first call. The constructor is public, so a bus made with
	 * new has its own maps and never sees this one's registrations.
	 */
	public synchronized static EventBus getInstance() {
		if (instance == null) {
			instance = new EventBus();
		}
		return instance;
	}
	
	private HashMap<String, ArrayList<WeakReference<EventListener>>> listeners;
	
	public EventBus() {
		listeners = new HashMap<String, ArrayList<WeakReference<EventListener>>>();
	}
	
	/**
	 * Registers a listener
	 */
	public synchronized void register(String name, EventListener listener) {
		if (listeners.containsKey(name)) {
			ArrayList<WeakReference<EventListener>> list = listeners.get(name);
			// Matching is by identity, so registering the same object twice under one name adds it
			// once, while two equal but distinct objects both get entries.
			if (indexOf(list, listener) == -1) {
				list.add(new WeakReference<EventListener>(listener));
			}
		} else {
			ArrayList<WeakReference<EventListener>> list = new ArrayList<WeakReference<EventListener>>();
			list.add(new WeakReference<EventListener>(listener));
			listeners.put(name, list);
		}
	}	
	
	/**
	 * Counts cleared references too, so the returned index is the element's real position in the
	 * list and can be passed straight to remove.
	 */
	private static int indexOf(ArrayList<WeakReference<EventListener>> list, EventListener listener) {
		int i = 0;
		for (WeakReference<EventListener> reference : list) {
			EventListener entry = reference.get();
			if (entry != null) {
				if (entry == listener) {
					return i;
				}
			}
			i++;
		}
		return -1;
	}
	
	public synchronized void unregister(String name, EventListener listener) {
		if (listeners.containsKey(name)) {
			ArrayList<WeakReference<EventListener>> list = listeners.get(name);
			int i = indexOf(list, listener);
			if (i != -1) {
				list.remove(i);
			}
			// Drops the name once its list is empty; a list still holding only cleared references
			// keeps the name.
			if (list.size() == 0) {
				listeners.remove(name);
			}
		}
	}
	
	public synchronized void dispatch(String name, BuzzEvent e) {
		if (listeners.containsKey(name)) {
			ArrayList<WeakReference<EventListener>> list = listeners.get(name);
			// Listeners run on the calling thread while the bus lock is held. One that registers
			// or unregisters under this same name changes the list mid-loop, which can make the
			// iterator throw ConcurrentModificationException.
			for (WeakReference<EventListener> reference : list) {
				EventListener listener = reference.get();
				if (listener != null) {
					listener.onEvent(e);
				}
			}
		}
	}

	// Subscribers of the events fired by name with an Event (fire); the EventListener map above
	// serves dispatch with a BuzzEvent.
	private HashMap<String, ArrayList<WeakReference<Subscriber>>> mMap = new HashMap<String, ArrayList<WeakReference<Subscriber>>>();
	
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
			if (list.size() == 0) {
				mMap.remove(event);
			}
		}
	}
	
	/**
	 * Same rules as dispatch, applied to the Subscriber map.
	 */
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
}
