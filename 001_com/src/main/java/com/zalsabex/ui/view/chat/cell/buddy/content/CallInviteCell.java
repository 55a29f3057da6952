/*
 * Renders a voice call invitation bubble whose only menu item is Delete. Each bind sets the title
 * and records the message timestamp as pending for its sender in ExpiringTimestamps. Deleting
 * removes the message from ChatMessageManager, then fires a chat-changed event for that user.
 */
package com.zalsabex.ui.view.chat.cell.buddy.content;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.chat.cell.buddy.WhisperCell;
import com.zalsabex.ui.view.chat.cell.view.BBCallInviteItemUIView;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.call.ExpiringTimestamps;
import com.veltenex.media.ChatMessageManager;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.util.ResourceHelper;

public class CallInviteCell extends WhisperCell {
	private static final Integer ACTION_DELETE = 2;

	@Override
	protected int _getViewResId(){return 0;}

	@Override
	public void onBindData(View view)
	{
		super.onBindData(view);
		BBCallInviteItemUIView talkInviteItemUIView = (BBCallInviteItemUIView) view;
		talkInviteItemUIView.setTitle(ResourceHelper.getString(R.string.text_voice_call_invitation));
		// Runs on every bind, so rebinding a view records the timestamp again under the same user
		// id.
		ExpiringTimestamps.getInstance().putPendingTime(
				((BBChatMsgInfo) getData()).getUserId(), 
				((BBChatMsgInfo) getData()).getTimestamp());
	}
	
	@Override
	protected final void onMenuItemSelected(Object action)
	{
		// The boxed Integer compares by value: an Integer 2 matches, and any other value or type
		// returns with no change.
		if (!ACTION_DELETE.equals(action)) 
			return; 

		long msgId = ((BBChatMsgInfo) m_data).getMsgid();
		int userId = ((BBChatMsgInfo) m_data).getUserId();
		ChatMessageManager.getInstance().removeMessage(msgId, userId);
		// Fired after the removal, so listeners for this user's chat see the message gone.
		ChatEvents.getInstance().getChatChanged().fire(userId);
	}
	@Override
	protected final void addMenuItems(PopupMenu menu)
	{
		menu.addItem(R.string.label_delete, R.drawable.menu_delete, ACTION_DELETE);
	}
	@Override
	public int getItemViewType()
	{
		return 13;
	}
	@Override
	public View createUI(Context context)
	{
		return new BBCallInviteItemUIView(context, Gravity.LEFT);
	}
	@Override
	public boolean isRightView(View view){
		return view instanceof BBCallInviteItemUIView;
	}
}
