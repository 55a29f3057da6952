package com.zalsabex.bars.ui.threads;

class BTBarThreadsView$10 implements Runnable {
	
	
	final BTBarThreadsView threadsView;
	
	BTBarThreadsView$10(BTBarThreadsView view) {
		threadsView = view;
	}

	@Override
	public void run() {
		// Rebinds the host's data; it assumes m_host is not null.
		threadsView.m_host.bindData();
	}
	
}
