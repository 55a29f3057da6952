/*
 * Bus event for a bar, with kick set to true for a kick and false otherwise.
 */
package com.zalsabex.bars.logic.event;

import com.veltenex.event.bus.BusEvent;

public class KickOrBanEvent extends BusEvent {

	public boolean kick;
	public int barId;
	
	public KickOrBanEvent(boolean kick, int barId)
	{
		this.kick = kick;
		this.barId = barId;
	}
}
