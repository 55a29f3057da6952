/*
 * Builds and sends a user report once the reason popup is finished, combining the typed reason
 * with at most 1000 characters of chat history and the report type chosen earlier. Pending-request
 * relations use the stored non-buddy messages, and other relations use the formatter's recent
 * history. The new request id is kept in cachedRequest so the response handler can route the
 * server's answer to the report result.
 */
package com.zalsabex.ui.view.profile.refactored;

import com.zalsabex.app.mm.R;
import com.zalsabex.chathistory.ChatHistoryFormatter;
import com.veltenex.bean.BBNonBuddyChatMsgInfo;
import com.veltenex.callsignal.RequestSender;
import com.veltenex.chat3.MessageCodec;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.model.RequestId;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.ui.control.EditTextPopupCallback;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TimeUtils;

import java.util.List;

final class ReportReasonListener implements EditTextPopupCallback
{
	final BBUserProfileView profileView;
	final int reportType;

	ReportReasonListener(final BBUserProfileView profileView, final int reportType)
	{
		this.profileView = profileView;
		this.reportType = reportType;
	}

	@Override
	public final void onFinish(String userInput) {
		profileView._displayOp(ResourceHelper.getString(R.string.label_please_wait), false);

		/* chat history to report */
		String textToReport = "";
		if (profileView.relationState == UserRelation.BUDDY_PENDING_REQUEST_RECEIVED || profileView.relationState == UserRelation.BUDDY_PENDING_REQUEST_SENT) {
			/* non buddy chat history */
			String date = "";
			List<BBNonBuddyChatMsgInfo> nonBuddyChat = UserDatabase.getInstance().nonBuddyChatDao.getMessages(profileView.userId, -1L);
			if (nonBuddyChat != null) {
				// A message gets a date header only when its day differs from the previous
				// message's, so messages from one day share a header. Messages with from id 0 are
				// labelled with the current user's nickname.
				for (BBNonBuddyChatMsgInfo blah : nonBuddyChat) {
					String send = "";
					String newDate = TimeUtils.formatWithPattern("EEE, dd/MM/yyyy", blah.getTimestamp());
					if (!newDate.equals(date))
						textToReport = textToReport + "\n" + newDate + "\r\n";
					date = newDate;
					if (blah.getFromId() == 0) {
						send = MyUserInfoManager.getInstance().getNickname2();
					}
					else {
						send = blah.getUserInfo().getDisplayName();
					}
					String msg = MessageCodec.extractChatText(blah.getContent());
					// Each line right-aligns the time in 8 characters and the sender in 16,
					// followed by a tab and the message text.
					textToReport = textToReport + String.format("[non-buddy chat]  %8s %16s \t%s\r\n",
							TimeUtils.formatTimeOnly(blah.getTimestamp()), send, msg);
				}
			}
		}
		else {
			textToReport = ChatHistoryFormatter.formatRecentHistory(profileView.userId);
		}

		/* chat history */
		int limit = 1000;
		// Keeps the first 1000 characters; shorter history stays whole because the end index is
		// capped at its length.
		textToReport = textToReport.substring(0, Math.min(textToReport.length(), limit));
		RequestId reqId = new RequestId();
		profileView.cachedRequest = reqId;
		if (RequestSender.getInstance().reportChatHistory(profileView.userId, reportType, "User input reasons:" + userInput + "\n" + textToReport, reqId) == -1) {
			profileView.showNetworkError();
		}
		profileView.pendingActionResults.put(profileView.cachedRequest.getValue(), true);
	}

	@Override
	public final void onCancel() {}
}
