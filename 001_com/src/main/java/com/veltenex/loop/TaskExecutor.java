/*
 * Wraps a one-thread DebugExecutor, so execute and schedule run tasks one at a time; debug
 * switches its timing logs.
 */
package com.veltenex.loop;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutor {
	private ScheduledThreadPoolExecutor executor;
	
	boolean debug; 
	
	public TaskExecutor(){
		debug = false;
		executor = new DebugExecutor(this, 1);
	}
	
	public final void execute(Runnable command){
		executor.execute(command);
	}

	public final Future<?> schedule(Runnable command, int milliseconds){
		return executor.schedule(command, milliseconds, TimeUnit.MILLISECONDS);
	}

}
