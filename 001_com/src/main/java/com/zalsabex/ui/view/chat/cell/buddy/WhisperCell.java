/*
 * Binds a row that shows the message's own sender id and not the local user's. It skips the
 * send-state icon and the avatar, and it reads the whisper flag from getWhisper instead of the
 * message state. isRightView returns false for any view.
 */
package com.zalsabex.ui.view.chat.cell.buddy;

import android.view.View;

import com.zalsabex.ui.view.chat.cell.view.BBBaseItemUIView;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.util.TimeUtils;

public abstract class WhisperCell extends BuddyCell {

	@Override
	public void onBindData(View view) {
		BBBaseItemUIView uiView = (BBBaseItemUIView) view;
		if (this.cellData == null) {
			this.cellData = this.createCellData();
		}
		uiView.setTag(this.cellData);
		uiView.clearWhisper();
		if (((BBChatMsgInfo) this.m_data).getType() == 1) {
			uiView.setMessageKey(this.getWhisperMessageKey2());
			// For a type 1 message, the whisper flag is true only when getWhisper returns 7.
			uiView.setWhisper2(((BBChatMsgInfo) this.m_data).getWhisper() == 7);
		}
		uiView.setTimeStamp(TimeUtils.formatTimeOnly(((BBChatMsgInfo) this.m_data).getTimestamp()), "gif".equals(((BBChatMsgInfo) this.m_data).getSubMetaTag()));
		uiView.setUserId(((BBChatMsgInfo) this.m_data).getUserId());
		this.setupLongClick(uiView.getClickableView(), view);
	}

	@Override
	public boolean isRightView(View view) {
		return false;
	}

	@Override
	public final String getWhisperMessageKey2() {
		return ((BBChatMsgInfo) this.m_data).getWhisperMessageKey();
	}
}
