package com.veltenex.event.bus;

/** The buses as the callers of another version name {@link BusType}. */
public enum EventBusType {
	NETWORK_BUS(BusType.NETWORK_BUS),
	UI_BUS(BusType.UI_BUS);

	final BusType bus;

	EventBusType(BusType bus) {
		this.bus = bus;
	}
}
