/*
 * Base event carrying an optional untyped payload in data.
 */
package com.veltenex.event.bus;

public class BusEvent {
	public Object data;
	
	public BusEvent() {
		
	}
	
	public BusEvent(Object data) {
		this.data = data;
	}
}
