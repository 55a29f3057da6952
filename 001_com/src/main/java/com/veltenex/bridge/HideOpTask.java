/*
 * Named task, "hide_op", that calls _hideOp on the plugin activity. onCreate queues it on the web
 * view through addPendingTask.
 */
package com.veltenex.bridge;

import com.veltenex.bridge.core.NamedTask;

final class HideOpTask extends NamedTask {
	final BTPluginActivity activity;
	
	HideOpTask(BTPluginActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final String getName()
	{
		return "hide_op";
	}

	@Override
	public final void run()
	{
		this.activity._hideOp();
	}
}
