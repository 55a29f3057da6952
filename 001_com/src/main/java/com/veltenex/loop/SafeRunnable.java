/*
 * Runs its delegate, logs any Exception or Error instead of rethrowing it, then drops the delegate
 * so a second run does nothing.
 */
package com.veltenex.loop;

import com.veltenex.util.AppLog;

public final class SafeRunnable implements Runnable {
	private Runnable delegate;
	
	public SafeRunnable(Runnable r){
		delegate = r;
	}

	@Override
	public final void run() {
		try{
			if(delegate != null){
				delegate.run();
			}
		}catch(Exception e){
			AppLog.logException(e);
		}catch(Error e){
			AppLog.logException(e);
		}
		delegate = null;
	}
}
