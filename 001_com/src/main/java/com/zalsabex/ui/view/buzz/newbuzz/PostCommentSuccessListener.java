package com.zalsabex.ui.view.buzz.newbuzz;

import android.view.View;

import com.zalsabex.ui.view.buzz.cell.BBDLBaseDailyItemView;
import com.veltenex.event.Listener;

final class PostCommentSuccessListener implements Listener {
	final NewBuzzPage owner;
	PostCommentSuccessListener(NewBuzzPage p) {
		owner = p;
	}
	@Override
	public final void fire(Object obj) {
		Long id = (Long) obj;
		owner.buzzModel.refreshItem(id.longValue());

		// Rebind the visible cell that shows this item
		int count = owner.pullRefreshList.getRefreshableView().getChildCount();
		for(int i = 0; i < count; ++i) {
			View view = owner.pullRefreshList.getRefreshableView().getChildAt(i);
			if(view != null && view instanceof BBDLBaseDailyItemView) {
				BBDLBaseDailyItemView v = (BBDLBaseDailyItemView) view;
				if(v.getViewId() == id) {
					v.bind();
					break;
				}
			}
		}
	}
}
