/*
 * Runs the owner's enterBackground, then clears the owner's pendingRunnable field once that call
 * returns.
 */
package com.veltenex.media;

final class PendingRetryTask implements Runnable {
	final AppStateManager owner;
	
	PendingRetryTask(AppStateManager owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {		
		owner.enterBackground();		
		owner.pendingRunnable = null;
	}
}
