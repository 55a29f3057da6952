/*
 * A second singleton with its own one-thread TaskExecutor, so its tasks queue apart from
 * BackgroundTasks; each task is wrapped in SafeRunnable.
 */
package com.veltenex.loop;

public final class WorkerTasks {

	private static WorkerTasks instance = new WorkerTasks();
	private TaskExecutor taskExecutor;

	public static WorkerTasks getInstance(){
		return instance;
	}

	private WorkerTasks(){
		taskExecutor = new TaskExecutor();
	}

	public final void post(Runnable r){	
		SafeRunnable sr = new SafeRunnable(r);
		taskExecutor.execute(sr);
	}

	public final void postDelayed(Runnable r , int milliseconds){
		SafeRunnable sr = new SafeRunnable(r);		
		taskExecutor.schedule(sr, milliseconds);		
	}

}
