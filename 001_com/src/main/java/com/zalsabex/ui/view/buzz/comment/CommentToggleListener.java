/*
 * On a tap on the more row, rebuilds the cells with the other limit first, so the refresh that
 * follows redraws the text rows from the new counts.
 */
package com.zalsabex.ui.view.buzz.comment;

import android.view.View;

final class CommentToggleListener implements View.OnClickListener {
	final CommentTextAdapter adapter;
	CommentToggleListener(CommentTextAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View arg0) {
		adapter.binder.dataSet.toggleExpanded();
		adapter.binder.refresh();
	}
}
