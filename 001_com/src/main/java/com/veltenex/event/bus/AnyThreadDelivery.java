/*
 * Runnable queued on the background pool; it delivers one event only if the subscriber is still
 * registered when it runs.
 */
package com.veltenex.event.bus;

final class AnyThreadDelivery implements Runnable {
	private final BusEvent event;
	private final Subscriber subscriber;

	AnyThreadDelivery(Subscriber subscriber, BusEvent e) {
		this.event = e;
		this.subscriber = subscriber;
	}

	@Override
	public final void run() {
		if (subscriber.isValid())
			subscriber.onEvent(event);
	}
}
