/*
 * Binds a not-friend notice with three parts: the message time, a title formatted with the display
 * name from the message's user info, and a request button that BuddyRequestLimiter enables or
 * disables.
 */
package com.zalsabex.ui.view.chat.cell.buddy.notice;

import android.content.Context;
import android.view.View;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.chat.cell.buddy.BuddyUpdateCell;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.imageloader.buddy.BuddyRequestLimiter;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TimeUtils;

public class NotFriendCell extends BuddyUpdateCell {
	/**
	 * This is set on each bind and read by RequestClickListener, through FriendRequestView.owner,
	 * when the button is clicked.
	 */
	int fromId;

	@Override
    public void onBindData(View convertView) {
		FriendRequestView view = (FriendRequestView) convertView;
		BBChatMsgInfo info = (BBChatMsgInfo) m_data;
		this.fromId =((BBChatMsgInfo) m_data).getFromId();

		
		view.setTimeStamp(TimeUtils.formatTimeOnly(info.getTimestamp()));
		view.setTitleText(ResourceHelper.getFormattedString(R.string.s_not_friend,
				((BBChatMsgInfo) m_data).getUserInfo().getDisplayName()));
        // The limiter is asked again on every bind, so the button reflects its answer for this
        // fromId at bind time.
        view.setActionEnabled(BuddyRequestLimiter.getInstance().isAllowed(this.fromId));
	}
	
	@Override
	protected int _getViewResId() {
		return 0;
	}

	@Override
	public View createUI(Context c) {
		return new FriendRequestView(this, c);
	}


	@Override
	public int getItemViewType() {
		return 17;
	}

	@Override
	public boolean isRightView(View view) {
		return view instanceof FriendRequestView;
	}
}
