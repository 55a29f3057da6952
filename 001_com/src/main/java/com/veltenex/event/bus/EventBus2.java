/*
 * Keeps named event channels, each a list of weakly held subscribers, in two separate lazily
 * created buses. Static methods pick the bus from a BusType: network or default, or UI. Posting
 * queues one delivery per live subscriber, either on the main thread or the background pool, as
 * the subscriber's ThreadOption asks. Subscribe and unsubscribe call onRegister and onDismiss, and
 * each queued delivery checks isValid just before calling onEvent. Most other methods only forward
 * under other names.
 */
package com.veltenex.event.bus;

import com.veltenex.loop.BackgroundPool;
import com.veltenex.loop.MainThread;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public class EventBus2 {

	private static EventBus2 instance;

	/**
	 * Maps an event id to its subscribers. A list is created on the first subscribe and dropped
	 * when unsubscribe empties it. Collected subscribers are skipped by post but stay in the list.
	 */
	private HashMap<String, ArrayList<WeakReference<Subscriber>>> subscribers = new HashMap<String, ArrayList<WeakReference<Subscriber>>>();

	/**
	 * Each BusType constant resolves to one of two separate buses, so an event posted on the UI
	 * bus never reaches network-bus subscribers.
	 */
	public static void subscribe(String eventId, Subscriber s, BusType bus) {
		switch (bus) {
		case NETWORK_BUS:
		case DEFAULT:
			EventBus2.getInstance().subscribe(eventId, s);
			break;
		case UI_BUS:
		case MAIN:
		case MAIN_THREAD:
		case UI:
			getUiInstance().subscribe(eventId, s);
			break;
		}
	}

	public static void unsubscribe(String eventId, Subscriber s, BusType bus) {
		switch (bus) {
		case NETWORK_BUS:
		case DEFAULT:
			EventBus2.getInstance().unsubscribe(eventId, s);
			break;
		case UI_BUS:
		case MAIN:
		case MAIN_THREAD:
		case UI:
			getUiInstance().unsubscribe(eventId, s);
			break;
		}
	}

	public static void post(String eventId, BusEvent e, BusType bus) {
		switch (bus) {
		case NETWORK_BUS:
		case DEFAULT:
			EventBus2.getInstance().post(eventId, e);
			break;
		case UI_BUS:
		case MAIN:
		case MAIN_THREAD:
		case UI:
			getUiInstance().post(eventId, e);
			break;
		}
	}

	/**
	 * The same object subscribed twice to one id is ignored, so onRegister runs once per id.
	 * Subscribing to two ids raises the count to two.
	 */
	public synchronized void subscribe(String eventId, Subscriber s) {
		ArrayList<WeakReference<Subscriber>> subs = null;
		if (subscribers.containsKey(eventId)) {
			subs = subscribers.get(eventId);
			if (indexOfSubscriber(subs, s) == -1) {
				// not registered.
				subs.add(new WeakReference<Subscriber>(s));
				s.onRegister();
			}
		} else {
			subs = new ArrayList<WeakReference<Subscriber>>();
			subs.add(new WeakReference<Subscriber>(s));
			s.onRegister();
			subscribers.put(eventId, subs);
		}
	}

	/**
	 * Matches by identity and skips cleared references; returns the list position for unsubscribe,
	 * or -1.
	 */
	private static int indexOfSubscriber(
			ArrayList<WeakReference<Subscriber>> subs, Subscriber s) {
		int i = 0;
		for (WeakReference<Subscriber> ref : subs) {
			Subscriber s2 = ref.get();
			if (s2 != null && s2 == s)
				return i;
			i++;
		}
		return -1;
	}

	/**
	 * onDismiss runs only when the subscriber was found. A list left empty is removed from the
	 * map.
	 */
	public synchronized void unsubscribe(String eventId, Subscriber s) {
		ArrayList<WeakReference<Subscriber>> subs = null;
		if (subscribers.containsKey(eventId)) {
			subs = subscribers.get(eventId);
			int i = indexOfSubscriber(subs, s);
			if (i != -1) {
				subs.remove(i);
				s.onDismiss();
			}
			if (subs.size() == 0) {
				subscribers.remove(eventId);
			}
		}
	}

	/**
	 * Delivery is queued rather than run inline. If a subscriber unsubscribes after post but
	 * before its runnable runs, its count falls to zero and the delivery is skipped.
	 */
	public synchronized void post(String eventId, BusEvent e) {
		if (subscribers.containsKey(eventId)) {
			for (WeakReference<Subscriber> ref : subscribers.get(eventId)) {
				final Subscriber s = ref.get();
				if (s != null) {
					switch (s.getOption()) {
					case MAIN_THREAD:
						MainThread.getInstance().post(
								new MainThreadDelivery(this, s, e));
						break;
					case ANY_THREAD:
						BackgroundPool.getInstance().execute(new AnyThreadDelivery(s, e));
						break;
					}
				}
			}
		}

	}

	// The names that callers of other versions use for subscribe and post.
	public static void fire(String eventId, BusEvent e, BusType bus) {
		post(eventId, e, bus);
	}

	public static void fireEvent(String eventId, BusEvent e, BusType bus) {
		post(eventId, e, bus);
	}

	public static void dispatch(String eventId, BusEvent e, BusType bus) {
		post(eventId, e, bus);
	}

	/**
	 * This overload resolves to the EventBusType post, which unwraps the bus field.
	 */
	public static void fireOnBus(String eventId, BusEvent e, EventBusType bus) {
		post(eventId, e, bus);
	}

	public static void publish(String eventId, BusEvent e, BusType bus) {
		post(eventId, e, bus);
	}

	public static void postOn(String eventId, BusEvent e, BusType bus) {
		post(eventId, e, bus);
	}

	public static void broadcast(String eventId, BusEvent e, BusType bus) {
		post(eventId, e, bus);
	}

	public static void register(String eventId, Subscriber s, BusType bus) {
		subscribe(eventId, s, bus);
	}

	public static void unregister(String eventId, Subscriber s, BusType bus) {
		unsubscribe(eventId, s, bus);
	}

	public static void addSubscriber(String eventId, Subscriber s, BusType bus) {
		subscribe(eventId, s, bus);
	}

	public static void removeSubscriber(String eventId, Subscriber s, BusType bus) {
		unsubscribe(eventId, s, bus);
	}

	/**
	 * Overloads taking EventBusType unwrap its bus field and route it as a BusType.
	 */
	public static void subscribe(String eventId, Subscriber s, EventBusType bus) {
		subscribe(eventId, s, bus.bus);
	}

	public static void unsubscribe(String eventId, Subscriber s, EventBusType bus) {
		unsubscribe(eventId, s, bus.bus);
	}

	public static void register(String eventId, Subscriber s, EventBusType bus) {
		subscribe(eventId, s, bus.bus);
	}

	public static void unregister(String eventId, Subscriber s, EventBusType bus) {
		unsubscribe(eventId, s, bus.bus);
	}

	public static void addSubscriber(String eventId, Subscriber s, EventBusType bus) {
		subscribe(eventId, s, bus.bus);
	}

	public static void removeSubscriber(String eventId, Subscriber s, EventBusType bus) {
		unsubscribe(eventId, s, bus.bus);
	}

	public static void post(String eventId, BusEvent e, EventBusType bus) {
		post(eventId, e, bus.bus);
	}

	public static void fire(String eventId, BusEvent e, EventBusType bus) {
		post(eventId, e, bus.bus);
	}

	public static void fireEvent(String eventId, BusEvent e, EventBusType bus) {
		post(eventId, e, bus.bus);
	}

	public void fire(String eventId, BusEvent e) {
		post(eventId, e);
	}

	public void register(String eventId, Subscriber s) {
		subscribe(eventId, s);
	}

	public void unregister(String eventId, Subscriber s) {
		unsubscribe(eventId, s);
	}

	/**
	 * Both getDefault and instance return the network bus.
	 */
	public static EventBus2 getDefault() {
		return getInstance();
	}

	public static EventBus2 instance() {
		return getInstance();
	}

	/**
	 * The bus is created on the first call, and the null check is repeated while holding the class
	 * lock.
	 */
	public static EventBus2 getInstance() {
		if (instance == null) {
			synchronized (EventBus2.class) {
				if (instance == null) {
					instance = new EventBus2();
				}
			}
		}
		return instance;
	}

	/**
	 * The UI bus is reached only through the static BusType routing.
	 */
	private static EventBus2 uiInstance;

	private static EventBus2 getUiInstance() {
		if (uiInstance == null) {
			synchronized (EventBus2.class) {
				if (uiInstance == null) {
					uiInstance = new EventBus2();
				}
			}
		}
		return uiInstance;
	}
}
