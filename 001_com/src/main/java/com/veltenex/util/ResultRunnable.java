/*
 * Runnable that can carry a result; hasValue records that setValue was called, so a stored null is
 * told apart from no value at all.
 */
package com.veltenex.util;

public abstract class ResultRunnable implements Runnable {
	private boolean hasValue = false;
	private Object value;

	public final Object getValue()
	{
		return this.value;
	}


	public final void setValue(Object value)
	{
		this.value = value;
		this.hasValue = true;
	}
	
	public final boolean isValueSet()
	{
		return hasValue;
	}
}
