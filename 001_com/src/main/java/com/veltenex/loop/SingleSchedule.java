/*
 * Keeps at most one delayed main-thread task: a call made while one is pending is ignored.
 */
package com.veltenex.loop;

import com.veltenex.util.AppLog;

public final class SingleSchedule {
	
	Runnable pending;
	
	public final void schedule(Runnable task,int delay){
		if(pending != null){
			AppLog.debug("Already in Queue =========>>>>");
			return;
		}
		pending = new ClearingRunnable(this, task);
		MainThread.getInstance().postDelayed(pending, delay);
	}
}
