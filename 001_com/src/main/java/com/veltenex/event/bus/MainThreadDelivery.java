/*
 * Runnable posted to the main thread by the bus; it delivers the event only if the subscriber
 * still reports valid at run time.
 */
package com.veltenex.event.bus;

final class MainThreadDelivery implements Runnable {
	final Subscriber subscriber;
	final BusEvent event;
	final EventBus2 outer;

	MainThreadDelivery(EventBus2 bus2, Subscriber subscriber, BusEvent e) {
		this.outer = bus2;
		this.subscriber = subscriber;
		this.event = e;
	}

	@Override
	public final void run() {
		if (subscriber.isValid())
			subscriber.onEvent(event);
	}
}
