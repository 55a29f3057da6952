/*
 * List item for a recent chat with one user or service. setData caches the session id, the user
 * info, the time string, and the pinned, service and muted flags. onBindData tags the row with the
 * session id, requests user info when the cached copy is not a valid version, and draws through
 * updateView, which UpdateCellDataRunnable calls again when the request runs it. onClick opens a
 * public-account chat or a buddy chat.
 */
package com.zalsabex.ui.view.recent.cell;

import android.content.Context;
import android.view.View;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.chat.BTChatActivity;
import com.veltenex.bean.BBRecentInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.config.BBSettingsConfigManager;
import com.veltenex.media.UnreadManager;
import com.veltenex.media.UserInfoManager;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.util.ResourceHelper;

public class RecentChatItem extends RecentItem
{
	int sessionId;

	BBUserInfo userInfo;
	private String timeString;

	private boolean service;
	private boolean alwaysOnTop;
	private boolean muted;

	@Override
	public void setData(BBRecentInfo data)
	{
		BBRecentInfo info = data;
		super.setData(info);

		alwaysOnTop = info.isAlwaysOnTop();
		// getNumericSessionId must hold a decimal int; any other text makes parseInt throw
		// NumberFormatException.
		sessionId = Integer.parseInt(m_data.getNumericSessionId());
		userInfo = UserInfoManager.getInstance().getUserInfo(sessionId);
		timeString = m_data.getTimeString();
		service = userInfo.isService();
		// The chat counts as muted when the buddy cache says so or the user's notificationMode
		// equals 3; this is read only here, so later changes show only after setData runs again.
		muted = BuddyCache.getInstance().isBuddyMuted(userInfo.getUserId()) || BBSettingsConfigManager.getInstance().getUserConfig(userInfo.getUserId()).notificationMode == 3;
	}

	@Override
	public View createUI(Context host)
	{
		return new RecentChatItemView(this, host);
	}

	@Override
	public boolean isRightView(View view)
	{
		return view instanceof RecentChatItemView;
	}

	@Override
	public int getItemViewType()
	{
		return 0;
	}

	final void updateView(RecentChatItemView view)
	{
		// The tag check drops updates for a recycled row that now shows another session, e.g. a
		// late user-info reply for session 42 reaching a view retagged 57.
		if (view.getTag() != null && view.getTag().equals(sessionId))
		{
			view.setAvatar(userInfo.getAvatar(), userInfo.isService());

			// Services never show a muted icon; a muted chat gets the yellow icon when pinned on
			// top and the gray one otherwise.
			if (!service && muted && alwaysOnTop)
				view.setMutedIcon(R.drawable.mute_icon_yellow);
			else if (!service && muted)
				view.setMutedIcon(R.drawable.mute_icon_gray);
			else
				view.setMutedIcon(-1);

			view.setName(userInfo.getDisplayName());
			
			view.setSignature(m_data.getTitle());
			view.setTimeLabel(timeString);


			int unreadCount = UnreadManager.getInstance().getCountForUser(sessionId);
			// Regular users get a numbered badge; services get only the new icon.
			if(!service)
				view.setBadgeCount(unreadCount);
			else
				view.setNewCount(unreadCount);

			if (alwaysOnTop)
				view.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.zalsabex_chat_always_on_top_background));
			else
				view.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.zalsabex_list_recent_cell_bg));
		}
	}

	@Override
	public void onBindData(View view)
	{
		RecentChatItemView itemView = (RecentChatItemView)view;
		itemView.setTag(sessionId);

		if (!userInfo.isValidVersion())
		{
			UserInfoManager.getInstance().requestUserInfo(sessionId, new UpdateCellDataRunnable(this, itemView));
		}

		updateView(itemView);
	}

	@Override
	public void onClick(Context context)
	{
		Integer id = Integer.parseInt(m_data.getNumericSessionId());
		if (UserInfoManager.getInstance().getUserInfo(id).isService())
		{
			BTChatActivity.startPublicAccountChat(context, id);
		}
		else
		{
			BTChatActivity.startBuddyChat(context, id);
		}
	}
}
