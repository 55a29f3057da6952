/*
 * Bus event carrying a number for one BTBarUserTabContent tab type; the constructor takes the type
 * first and the number second.
 */
package com.zalsabex.bars.event;

import com.zalsabex.bars.ui.user.BTBarUserTabContent;
import com.veltenex.event.bus.BusEvent;

public class UpdateNumberEvent extends BusEvent
{
	public final int number;
	public final BTBarUserTabContent.Type type;

	public UpdateNumberEvent(BTBarUserTabContent.Type tabType, int number)
	{
		type = tabType;
		this.number = number;
	}
}
