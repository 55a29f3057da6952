/*
 * Handles a tap on a comment. Another user's comment fires the reply event with the comment id.
 * The user's own comment opens a delete confirmation whose answer goes to the cell's
 * DeleteConfirmListener.
 */
package com.zalsabex.ui.view.buzz.comment.cell;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.core.event.BuzzEvents;
import com.veltenex.ui.control.ConfirmPopup;
import com.veltenex.util.ResourceHelper;

final class CommentItemClickListener implements View.OnClickListener {
	final CommentCell cell;
	CommentItemClickListener(CommentCell cell) {
		this.cell = cell;
	}
	@Override
	public final void onClick(View view) {
		if( !MyUserInfoManager.getInstance().isMe(cell.m_data.getUserId()) ) {
			BuzzEvents.getInstance().navigationEvents.getReplyComment().fire(cell.m_data.getCommentId());
		}
		else {
			// One callback per cell, created on first use.
			if(cell.deleteCallback == null) {
				cell.deleteCallback = new DeleteConfirmListener(cell);
			}

			ConfirmPopup confirmPopup = new ConfirmPopup(view.getContext(),
					ResourceHelper.getString(R.string.text_confirm_delete_comment));
			confirmPopup.setCallback(cell.deleteCallback);
			confirmPopup.showAtCenter(view);
		}
	}
}
