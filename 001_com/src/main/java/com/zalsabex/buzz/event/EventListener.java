/*
 * Implemented by objects that EventBus.dispatch calls with each BuzzEvent sent under their
 * registered name.
 */
package com.zalsabex.buzz.event;

public interface EventListener
{
	public void onEvent(BuzzEvent e);		
}
