/*
 * Runnable whose run calls the subclass's start only while the flag is clear; cancelRunnable and
 * enableRunnable set and clear that flag before the runnable executes.
 */
package com.veltenex.util;

public abstract class CancelableRunnable implements Runnable{
	protected boolean m_bCancelState = false;
	
	@Override
    public void run(){
		if(this.isCancelled() == false){
			this.start();
		}
	}
	
	public void cancelRunnable(){
		m_bCancelState = true;
	}
	
	public void enableRunnable(){
		m_bCancelState = false;
	}
	
	private boolean isCancelled(){
		return m_bCancelState;
	}
	
	protected abstract void start();
}
