/*
 * Bus event holding a kick flag and a bar id; both fields are public and mutable.
 */
package com.zalsabex.bars.event;

import com.veltenex.event.bus.BusEvent;

public class KickOrBanEvent extends BusEvent
{
	public boolean kick;
	public int barId;
	
	public KickOrBanEvent(boolean kick, int barId)
	{
		this.kick = kick;
		this.barId = barId;
	}
}
