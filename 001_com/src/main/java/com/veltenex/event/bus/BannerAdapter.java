package com.veltenex.event.bus;

import com.veltenex.event.BusEventCallback;
import com.veltenex.event.NotificationCenter;
import com.veltenex.loop.MainThread;

import java.util.HashMap;
import java.util.Map;

/**
 * The games' static event registry: a callback registers under an event name, and firing the name
 * hands the payload to every callback registered under it, on the main thread. Callbacks are held
 * weakly (see {@link NotificationCenter}), so a registrant keeps its own reference.
 */
public final class BannerAdapter {

	private static final Map<String, NotificationCenter> centers = new HashMap<String, NotificationCenter>();

	private BannerAdapter() {
	}

	private static synchronized NotificationCenter center(String event) {
		NotificationCenter center = centers.get(event);
		if (center == null) {
			center = new NotificationCenter(event);
			centers.put(event, center);
		}
		return center;
	}

	/** Registration runs on the main thread too, so a payload fired after it always reaches it. */
	public static void registerEvent(String event, final BusEventCallback callback) {
		final NotificationCenter center = center(event);
		MainThread.getInstance().post(new Runnable() {
			@Override
			public void run() {
				center.addListener(callback);
			}
		});
	}

	public static void register(String event, BusEventCallback callback) {
		registerEvent(event, callback);
	}

	/** Called on the main thread, where registrations are added and fired. */
	public static void unregister(String event, BusEventCallback callback) {
		center(event).removeListener(callback);
	}

	public static void fireEvent(String event, final Object data) {
		final NotificationCenter center = center(event);
		MainThread.getInstance().post(new Runnable() {
			@Override
			public void run() {
				center.fire(data);
			}
		});
	}

	public static void dispatch(String event, Object data) {
		fireEvent(event, data);
	}
}
