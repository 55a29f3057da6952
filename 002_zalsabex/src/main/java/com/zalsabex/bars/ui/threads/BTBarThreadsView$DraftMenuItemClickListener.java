package com.zalsabex.bars.ui.threads;

import com.zalsabex.bars.orm.DatabaseManager;
import com.veltenex.ui.control.MenuItemClickListener;

class BTBarThreadsView$DraftMenuItemClickListener implements MenuItemClickListener {
	
	
	final BTBarThreadsView threadsView;

	BTBarThreadsView$DraftMenuItemClickListener(BTBarThreadsView view) {
		threadsView = view;
		
	}

	@Override
	public void onMenuItemClick(Object item) {
		// The item is unboxed as an Integer, the value given in addItem.
		int choice = (Integer) item;
		switch (choice) {
		case 0:
			// Choice 0 deletes the draft first, so the new thread starts empty; choice 1 keeps it.
			DatabaseManager.getInstance().getBarDraftDao().deleteNewThreadDraft(threadsView.mBarId);
			threadsView.checkBanAndNavigateNewThread();
			break;
		case 1:
			threadsView.checkBanAndNavigateNewThread();
			break;
		}
	}
	
}
