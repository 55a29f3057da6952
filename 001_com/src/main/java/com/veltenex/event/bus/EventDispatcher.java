package com.veltenex.event.bus;

/**
 * The bus as the bars processors name it ({@link EventBus2}): getInstance().fire(...) posts on the
 * network bus, dispatch(...) on the bus given.
 */
public final class EventDispatcher extends EventBus2 {

	private EventDispatcher() {
	}

	public static void dispatch(String eventId, BusEvent e, BusType bus) {
		post(eventId, e, bus);
	}
}
