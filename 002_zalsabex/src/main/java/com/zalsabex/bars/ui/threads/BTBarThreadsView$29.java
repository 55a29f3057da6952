package com.zalsabex.bars.ui.threads;

import android.view.View;

class BTBarThreadsView$29 implements View.OnClickListener {
	
	
	final BTBarThreadsView threadsView;

	BTBarThreadsView$29(BTBarThreadsView view) {
		threadsView = view;
	}

	@Override
	public void onClick(View v) {
		// Every tap opens the level description dialog, whatever the membership state.
		threadsView.showLevelDescriptionDialog();
	}
	
}
