/*
 * A process-wide singleton that runs tasks on its own TaskExecutor, wrapping each task in
 * SafeRunnable so that a throw is only logged.
 */
package com.veltenex.loop;

import java.util.concurrent.Future;

public final class BackgroundTasks {

	private static BackgroundTasks instance = new BackgroundTasks();
	private TaskExecutor taskExecutor;
	
	public static BackgroundTasks getInstance(){
		return instance;
	}

	private BackgroundTasks(){
		taskExecutor = new TaskExecutor();
	}

	public final void post(Runnable r){	
		taskExecutor.execute(new SafeRunnable(r));
	}

	/**
	 * The returned Future can cancel the delayed task before it runs.
	 */
	public final Future<?> postDelayed(Runnable r , int milliseconds){
		return taskExecutor.schedule(new SafeRunnable(r), milliseconds);
	}

}
