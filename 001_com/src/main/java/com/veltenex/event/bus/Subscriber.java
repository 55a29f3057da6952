/*
 * Bus callbacks: delivery thread choice, event handling, registration counting and a validity
 * check.
 */
package com.veltenex.event.bus;

public interface Subscriber {
	ThreadOption getOption();
	
	void onEvent(BusEvent e);
	void onRegister();
	void onDismiss();
	
	boolean isValid();
}
