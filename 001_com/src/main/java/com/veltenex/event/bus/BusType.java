package com.veltenex.event.bus;

/**
 * Each value selects a separate EventBus2 instance with its own subscriber table.
 */
public enum BusType {
	NETWORK_BUS,
	UI_BUS
}
