package com.zalsabex.bars.ui.threads;

import android.view.View;

class BTBarThreadsView$LevelDescriptionClickListener implements View.OnClickListener {
	
	
	final BTBarThreadsView threadsView;

	BTBarThreadsView$LevelDescriptionClickListener(BTBarThreadsView view) {
		threadsView = view;
	}

	@Override
	public void onClick(View v) {
		// Every tap opens the level description dialog, whatever the membership state.
		threadsView.showLevelDescriptionDialog();
	}
	
}
