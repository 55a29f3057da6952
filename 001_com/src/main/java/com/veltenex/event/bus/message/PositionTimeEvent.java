/*
 * Event carrying a mutable position and timestamp; data stays null.
 */
package com.veltenex.event.bus.message;

import com.veltenex.event.bus.BusEvent;

public final class PositionTimeEvent extends BusEvent {
	public int position;
	public long timestamp;
	
	public PositionTimeEvent(int position, long timestamp) {
		super();
		this.position = position;
		this.timestamp = timestamp;
	}
}
