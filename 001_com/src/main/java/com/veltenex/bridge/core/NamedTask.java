/*
 * Runnable with a name getter; run does nothing unless overridden.
 */
package com.veltenex.bridge.core;

public class NamedTask implements Runnable
{
	private String name;

	public String getName()
	{
		return this.name;
	}

	@Override
	public void run()
	{
	}
}
