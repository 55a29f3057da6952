package com.veltenex.event.bus;

/** The bus as the callers of another version name {@link EventBus2}. */
public final class EventBus extends EventBus2 {

	private EventBus() {
	}
}
