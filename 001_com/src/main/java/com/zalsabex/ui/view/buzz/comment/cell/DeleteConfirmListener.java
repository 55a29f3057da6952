/*
 * Receives the answer from the delete confirmation popup for one comment cell. When the answer is
 * false, it stores a mapping of request id, item id and comment id with DailyLifeManager, then
 * sends the delete request under that same request id.
 */
package com.zalsabex.ui.view.buzz.comment.cell;

import com.veltenex.dailylife.CommentResultMapping;
import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.dailylife.DailyLifeRequests;
import com.veltenex.model.RequestId;
import com.veltenex.ui.control.ConfirmBoxCallback;

final class DeleteConfirmListener implements ConfirmBoxCallback {
	final CommentCell cell;
	DeleteConfirmListener(CommentCell cell) {
		this.cell = cell;
	}
	@Override
	public void onBBPopupConfirmBoxButtonClicked(boolean yes) {
		if( !yes ) {
			RequestId requestId = new RequestId();
			CommentResultMapping commentResultMapping = new CommentResultMapping();
			commentResultMapping.requestId = requestId.getValue();
			commentResultMapping.itemId = cell.m_data.getItemInfo().getItemId();
			commentResultMapping.commentId = cell.m_data.getCommentId();
			// Stored before the request is sent, keyed by the id the request carries.
			DailyLifeManager.getInstance().putOwnComment(requestId.getValue(),commentResultMapping);
			DailyLifeRequests.getInstance().deleteComment(requestId, cell.m_data.getCommentId());
		}
	}
}
