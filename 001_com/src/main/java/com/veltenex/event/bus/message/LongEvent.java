/*
 * Event whose data is a Long. Unboxing a null value throws.
 */
package com.veltenex.event.bus.message;

import com.veltenex.event.bus.BusEvent;

public final class LongEvent extends BusEvent {
	
	public LongEvent(Long value) {
		super(value);
	}
	
	public final long getValue() {
		return (Long)data;
	}
}
