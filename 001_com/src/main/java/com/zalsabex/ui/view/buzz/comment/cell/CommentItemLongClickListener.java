/*
 * Fires the long-press menu event for a comment, choosing by the owner of the commented item
 * rather than of the comment. Other users' items send code 1004 with the decoded comment text, and
 * the session user's own items send 1005 with the whole comment record.
 */
package com.zalsabex.ui.view.buzz.comment.cell;

import android.util.Pair;
import android.view.View;

import com.veltenex.app.AppConfig;
import com.veltenex.core.event.BuzzEvents;
import com.veltenex.util.StringUtils;

final class CommentItemLongClickListener implements View.OnLongClickListener {
	final CommentCell cell;
	CommentItemLongClickListener(CommentCell cell) {
		this.cell = cell;
	}
	@Override
	public final boolean onLongClick(View v) {
		String comment = StringUtils.decodeBytes(cell.m_data.getComment());

		if (cell.m_data.getItemInfo().getUserId() != AppConfig.sessionId) {
			BuzzEvents.getInstance().navigationEvents.getLongPressMenu().fire(new Pair<Integer,Object>(1004, comment));
		} else {
			BuzzEvents.getInstance().navigationEvents.getLongPressMenu().fire(new Pair<Integer,Object>(1005, cell.m_data));
		}
		return true;
	}
}
