package com.zalsabex.bars.ui.threads;

import android.content.Context;
import android.view.View;

import com.zalsabex.bars.R;
import com.zalsabex.bars.orm.DatabaseManager;
import com.veltenex.util.ResourceHelper;
import com.veltenex.ui.control.PopupMenu;

class BTBarThreadsView$NewThreadClickListener implements View.OnClickListener {
	
	
	final BTBarThreadsView threadsView;
	final Context context;

	BTBarThreadsView$NewThreadClickListener(BTBarThreadsView view, Context viewContext) {
		threadsView = view;
		context = viewContext;
		
	}

	@Override
	public void onClick(View v) {
		// With no saved draft for this bar it goes straight to the new-thread flow; otherwise the
		// user chooses between a fresh thread (item 0) and recovering the draft (item 1).
		if (DatabaseManager.getInstance().getBarDraftDao().getNewThreadDraft(threadsView.mBarId) == null) {
			threadsView.checkBanAndNavigateNewThread();
		} else {
			PopupMenu menu = new PopupMenu(
					context, 
					ResourceHelper.getString(R.string.bt_bar_actions));
			// The item values 0 and 1 must match the cases handled by menuCallback.
			menu.setCallback(threadsView.menuCallback);
			menu.addItemWithoutIcon(R.string.bt_bar_create_new_thread, 0);
			menu.addItemWithoutIcon(R.string.label_recovery_previous_draft, 1);
			menu.buildFullscreenMenu();
			menu.showAtView(v);
		}
	}
	
}
