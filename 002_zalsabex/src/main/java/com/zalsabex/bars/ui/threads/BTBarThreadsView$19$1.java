package com.zalsabex.bars.ui.threads;

class BTBarThreadsView$19$1 implements Runnable {
	
	
	final BTBarThreadsView$19 eventHandler;
	
	BTBarThreadsView$19$1(BTBarThreadsView$19 handler) {
		eventHandler = handler;
	}

	@Override
	public void run() {
		// Runs later on the event loop so the rebind comes after removeThreadId.
		eventHandler.threadsView.getListHost().bindData();
	}
	
}
