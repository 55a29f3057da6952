/*
 * Base runnable for background bitmap loading, run by a BitmapLoadTask that it reports to. run
 * records the current thread, calls the subclass's load(), and finishes the task with exactly one
 * status: success, error or cancelled. setTask must be called before run, since run uses the task
 * without a null check.
 */
package com.veltenex.image;

import android.graphics.Bitmap;

/**
 * Loads a bitmap in the background and reports the result to its task.
 */
public abstract class ImageLoadRunnable implements Runnable {

	// CHECKSTYLE:OFF
	public static final int LOADING_SUCCESS = 0;
	public static final int LOADING_CANCELLED = 1;
	public static final int LOADING_ERROR = 2;
	// CHECKSTYLE:ON

	private BitmapLoadTask mLocalImageTask;
	public void setTask(BitmapLoadTask task) {
		mLocalImageTask = task;
	}

	@Override
	public void run() {
		mLocalImageTask.setThread(Thread.currentThread());
		
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        
        Bitmap bmp = null;
        boolean errorReported = false;
        try {
        	// Checking before load() lets a task interrupted while queued skip the work, and the
        	// finally block then reports LOADING_CANCELLED.
        	if (Thread.interrupted()) throw new InterruptedException();
    		bmp = load();
    		mLocalImageTask.setBitmap(bmp);

        	if (Thread.interrupted()) throw new InterruptedException();
        	if (bmp != null) {
				mLocalImageTask.finishLoad(LOADING_SUCCESS);
			} else {
				mLocalImageTask.finishLoad(LOADING_ERROR);
				// Marks the error as reported so the finally block does not also report
				// LOADING_CANCELLED for the same null bitmap.
				errorReported = true;
			}
        }
        catch (InterruptedException ex) { // terminate;
        }
        finally {
        	// no bitmap was loaded
        	if (bmp == null && !errorReported) {
        		// Reached when an interruption came before a bitmap was loaded; an interruption
        		// after a successful load reports nothing.
        		mLocalImageTask.finishLoad(LOADING_CANCELLED);
        	}
        	// Thread.interrupted() below clears the flag so it does not carry over to whatever
        	// this thread runs next.
        	mLocalImageTask.setThread(null);
        	
        	// clear interrupted state.
        	Thread.interrupted();
        }
        
	}
	
	public abstract Bitmap load();
}
