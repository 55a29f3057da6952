/*
 * Clears SingleSchedule's pending slot before running the task, so the task itself can schedule
 * again.
 */
package com.veltenex.loop;

final class ClearingRunnable implements Runnable {
	
	final Runnable task;
	final SingleSchedule owner;
	
	ClearingRunnable(SingleSchedule owner, Runnable task)
	{
		this.owner = owner;
		this.task = task;
	}

	@Override
	public final void run() {
		owner.pending = null;
		task.run();
	}

}
