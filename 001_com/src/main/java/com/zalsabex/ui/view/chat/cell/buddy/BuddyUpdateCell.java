/*
 * Update-row variant of BuddyCell that only sets the time stamp on a BBBaseUpdateItemUIView. It
 * does not call the parent onBindData, so no send state, whisper, avatar or menu is bound.
 */
package com.zalsabex.ui.view.chat.cell.buddy;

import android.view.View;

import com.zalsabex.ui.view.chat.cell.view.BBBaseUpdateItemUIView;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.util.TimeUtils;

public abstract class BuddyUpdateCell extends BuddyCell {

	@Override
	protected int _getViewResId() {
		return 0;
	}

	@Override
	public void onBindData(View view) {
		BBBaseUpdateItemUIView updateUIView = (BBBaseUpdateItemUIView) view;
		updateUIView.setTimeStamp(TimeUtils.formatTimeOnly(((BBChatMsgInfo)this.m_data).getTimestamp()));
	}

}
