/*
 * Feeds the like list at most one view, built fresh on each call from the data set's first cell,
 * which is the like cell whenever any like exists.
 */
package com.zalsabex.ui.view.buzz.comment;

import android.view.View;

import com.veltenex.ui.base.ListItem;
import com.veltenex.ui.control.ListDataSource;

final class CommentLikeAdapter implements ListDataSource {
	final CommentSectionView binder;
	CommentLikeAdapter (CommentSectionView binder) {
		this.binder = binder;
	}

	@Override
	public final int getCount() {
		return binder.dataSet.getLikeCount() > 0 ? 1 : 0;
	}

	@Override
	public final View getView(int position) {
		ListItem item = binder.dataSet.getCell(position);
		View view = item.createUI(binder.likeList.getContext());
		item.onBindData(view);
		return view;
	}
}
