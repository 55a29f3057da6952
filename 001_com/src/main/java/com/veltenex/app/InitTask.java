/*
 * Runnable posted by updateLocale that fires the locale-changed event with a null argument.
 */
package com.veltenex.app;

import com.veltenex.core.event.AuthEvents;

final class InitTask implements Runnable
{

	InitTask(AppInitializer appInitializer)
	{
	}

	@Override
	public final void run()
	{
        AuthEvents.getInstance().getLocaleChanged().fire(null);
	}
}
