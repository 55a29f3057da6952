package com.zalsabex.bars.ui.threads;

class BTBarThreadsView$BindDataTask implements Runnable {
	
	
	final BTBarThreadsView threadsView;
	
	BTBarThreadsView$BindDataTask(BTBarThreadsView view) {
		threadsView = view;
	}

	@Override
	public void run() {
		// Rebinds the host's data; it assumes m_host is not null.
		threadsView.m_host.bindData();
	}
	
}
