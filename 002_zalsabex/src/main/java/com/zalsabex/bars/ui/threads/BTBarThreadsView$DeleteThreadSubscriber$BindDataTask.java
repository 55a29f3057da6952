package com.zalsabex.bars.ui.threads;

class BTBarThreadsView$DeleteThreadSubscriber$BindDataTask implements Runnable {
	
	
	final BTBarThreadsView$DeleteThreadSubscriber eventHandler;
	
	BTBarThreadsView$DeleteThreadSubscriber$BindDataTask(BTBarThreadsView$DeleteThreadSubscriber handler) {
		eventHandler = handler;
	}

	@Override
	public void run() {
		// Runs later on the event loop so the rebind comes after removeThreadId.
		eventHandler.threadsView.getListHost().bindData();
	}
	
}
