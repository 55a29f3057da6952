/*
 * Supplies the comment rows and the more row that CommentSectionView places in its text container,
 * skipping the like cell at index 0 of the data set. A row view is reused only when its kind
 * matches the cell: an emoji text view for a comment cell, and any other view for the more cell.
 */
package com.zalsabex.ui.view.buzz.comment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalsabex.ui.view.buzz.comment.cell.CommentCell;
import com.zalsabex.ui.view.buzz.comment.cell.MoreCommentCell;
import com.veltenex.bean.BBDailyCommentInfo;
import com.veltenex.ui.base.ListItem;
import com.veltenex.ui.control.BTEmojiTextView;

/**
 * Provides the comment rows that follow the like row.
 */
final class CommentTextAdapter extends BaseAdapter {
	final CommentSectionView binder;

	CommentTextAdapter(CommentSectionView binder) {
		this.binder = binder;
	}

	@Override
	public final Object getItem(int position) {
		return null;
	}

	@Override
	public final int getCount() {
		return binder.dataSet.getCount();
	}

	@Override
	public final long getItemId(int position) {
		return ((BBDailyCommentInfo) getItem(position)).getCommentId();
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Adds 1 when a like cell exists, so position 0 maps to the first comment cell.
		ListItem item = binder.dataSet.getCell(position + (binder.dataSet.getLikeCount() > 0 ? 1 : 0));
		if( convertView == null ) {
			convertView = item.createUI(binder.textContainer.getContext());
		}
		else {
			if (convertView instanceof BTEmojiTextView) {
				if(!(item instanceof CommentCell)) {
					convertView = item.createUI(binder.textContainer.getContext());
				}
			} else {
				if(item instanceof CommentCell) {
					convertView = item.createUI(binder.textContainer.getContext());
				}
			}
		}
		item.onBindData(convertView);
		// Only the more row toggles the limit; the listener is set on every bind and replaces any
		// earlier one.
		if(item instanceof MoreCommentCell){
			convertView.setOnClickListener(new CommentToggleListener(this));
		}
		return convertView;
	}
}
