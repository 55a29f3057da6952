/*
 * Selects whether the bus delivers on the main thread or the background pool.
 */
package com.veltenex.event.bus;

public enum ThreadOption {
	MAIN_THREAD,
	ANY_THREAD
}
