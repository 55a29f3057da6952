/*
 * A scheduled executor that, while its owner's debug flag is set, logs each task's run time, a
 * running task number and the queue length left after it.
 */
package com.veltenex.loop;

import com.veltenex.util.AppLog;
import com.veltenex.util.TimeUtils;

import java.util.concurrent.ScheduledThreadPoolExecutor;

final class DebugExecutor extends ScheduledThreadPoolExecutor{
	
	/**
	 * Shared between beforeExecute and afterExecute; with one pool thread, only one task runs at a
	 * time.
	 */
	long startTime;
	int taskCount;
	final TaskExecutor owner;
	
	DebugExecutor(TaskExecutor owner, int corePoolSize) {
		// Always one thread, so tasks run one at a time.
		super(1);
		taskCount = 0;
		this.owner = owner;
	}
	
	@Override
	protected final void afterExecute(Runnable r, Throwable t){
		super.afterExecute(r, t);
		if(owner.debug){
			long cost = TimeUtils.getCurrentMillis() - startTime;
			int queueLen = getQueue().size();
			AppLog.info("TaskId=" + taskCount + ", after time=" + cost
					+ ", queueLen=" + queueLen);
			
			// Counts only the tasks that finish while debug is on.
			taskCount++;
		}
	}
	
	@Override
	protected final void beforeExecute(Thread t, Runnable r){
		super.beforeExecute(t, r);
		if(owner.debug){
			startTime = TimeUtils.getCurrentMillis();
		}
	}

}
