/*
 * Cell for a one-to-one chat user: loadItem narrows the session id to an int user id and looks up
 * that user's info, and onBindData tags the row with the id before filling it. If the info fails
 * isValidVersion, it asks UserInfoManager for a refresh and passes a UserAvatarRefresher, which
 * reloads userInfo and rebinds. bindItemView writes only while the row's tag matches, so a
 * callback for a recycled row is ignored.
 */
package com.zalsabex.ui.view.chat.selection.cell;

import android.content.Context;
import android.util.Pair;
import android.view.View;

import com.zalsabex.ui.view.chat.selection.data.SelectionItem;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.media.UserInfoManager;
import com.veltenex.core.event.ChatEvents;

public final class UserSelectionCell extends SelectionCell
{
	/**
	 * Package-visible so UserAvatarRefresher can read userId and replace userInfo.
	 */
	int userId;
	BBUserInfo userInfo;
	
	@Override
	public final boolean isRightView(View view)
	{
		return view instanceof UserChatItemView;
	}
	
	@Override
	public final View createUI(Context context)
	{
		return new UserChatItemView(this, context);
	}
	
	@Override
	public final void setData(SelectionItem data)
	{
		loadItem(data);
	}
	
	@Override
	public final void onReuse(View view)
	{
		super.onReuse(view);
		UserChatItemView itemView = (UserChatItemView)view; 
		itemView.getMenuHost().removeAllViews();
    	itemView.getMenuHost().setVisibility(View.GONE);
	}

	@Override
	public final int getItemViewType()
	{
		return 2;
	} 
	
	public final void loadItem(SelectionItem data)
	{
		super.setData(data);
		// The cast keeps only the low 32 bits, so a session id of 2147483648 becomes -2147483648.
		userId = (int)m_data.getSessionId();
		userInfo = UserInfoManager.getInstance().getUserInfo(userId);
	}
	
	@Override
	public final void onBindData(View view)
	{
		UserChatItemView itemView = (UserChatItemView)view;
		// The tag is boxed as an Integer; bindItemView boxes userId the same way, so equals
		// compares like with like.
		itemView.setTag(userId);
				
		if(!userInfo.isValidVersion())
		{
			UserInfoManager.getInstance().requestUserInfo(userId, new UserAvatarRefresher(this, itemView));
		}
				
		bindItemView(itemView);
		return;
	}
	
	void bindItemView(UserChatItemView itemView)
	{
		if(itemView.getTag() != null  && itemView.getTag().equals(userId))
		{
			itemView.setAvatar(userInfo.getAvatar(), userInfo.isService());
			itemView.setTitle(userInfo.getDisplayName());
		}
	}
	
	@Override
	public final void onClick() 
	{
		// The int id is widened back to long for the event payload.
		ChatEvents.getInstance().getForwardCommand().fire(new Pair<String, Long>("chat", Long.valueOf(userId)));
	}
}
