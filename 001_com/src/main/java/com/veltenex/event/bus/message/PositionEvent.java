/*
 * Event carrying a single immutable position; its data stays null.
 */
package com.veltenex.event.bus.message;

import com.veltenex.event.bus.BusEvent;

public final class PositionEvent extends BusEvent {
	public final int position;
	
	public PositionEvent(int position) {
		this.position = position;
	}
}
