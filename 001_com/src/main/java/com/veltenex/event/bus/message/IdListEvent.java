/*
 * Event carrying a list of ids. isEmpty treats a null list the same as a list with no elements.
 */
package com.veltenex.event.bus.message;

import com.veltenex.event.bus.BusEvent;

import java.util.List;

public final class IdListEvent extends BusEvent {
	public final List<Long> ids;
	
	public IdListEvent(List<Long> ids) {
		super();
		this.ids = ids;
	}

	public final boolean isEmpty() {
		return (ids == null) || (ids.size() == 0);
	}
	
}
