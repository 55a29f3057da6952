package com.veltenex.event;

/**
 * Listen the notification.
 * 
 * Application layer only need to implement this interface. Listener management
 * is done by NotificationCenter
 */
public interface Listener {
	/**
	 * Called on whichever thread calls NotificationCenter.fire.
	 */
	public void fire(Object param);
}
