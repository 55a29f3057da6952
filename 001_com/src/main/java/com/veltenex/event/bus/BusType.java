package com.veltenex.event.bus;

/**
 * Each value selects a separate EventBus2 instance with its own subscriber table.
 */
public enum BusType {
	NETWORK_BUS,
	UI_BUS,
	// Other versions' names: DEFAULT is the network bus; MAIN, MAIN_THREAD and UI the UI bus.
	DEFAULT,
	MAIN,
	MAIN_THREAD,
	UI
}
