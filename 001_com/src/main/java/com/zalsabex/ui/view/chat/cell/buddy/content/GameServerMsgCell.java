/*
 * Shows an app share message in a whisper chat as a game card. The message is wrapped in an
 * AppShareItem. Its title, message text and image fill BBGameServerMsgItemUIView, and its app id
 * is loaded as the game with a bundle built from the item.
 */
package com.zalsabex.ui.view.chat.cell.buddy.content;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.zalsabex.ui.view.chat.cell.buddy.WhisperCell;
import com.zalsabex.ui.view.chat.cell.view.BBGameServerMsgItemUIView;
import com.zalsabex.ui.view.proxyauth.LaunchBundles;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.chat.item.AppShareItem;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.ui.control.PopupMenu;

public class GameServerMsgCell extends WhisperCell {
	public GameServerMsgCell() {
		super();
	}

	@Override
	protected int _getViewResId() {return 0;}
	
	
	@Override
	public int getItemViewType()
	{
		return 28;
	}
	@Override
	public View createUI(Context context)
	{
		return new BBGameServerMsgItemUIView(context, Gravity.LEFT);
	}
	
	@Override
	public boolean isRightView(View view){
		return view instanceof com.zalsabex.ui.view.chat.cell.view.BBGameServerMsgItemUIView;
	}
	
	@Override
	protected final ChatItem createCellData()
	{
		return new AppShareItem((BBChatMsgInfo) m_data);
	}
	
	@Override
	public void onBindData(View view)
	{
		super.onBindData(view);
		BBGameServerMsgItemUIView uiView = (BBGameServerMsgItemUIView) view;
        AppShareItem message = (AppShareItem) cellData;
		
		uiView.setTitle(message.getTitle());
		// The item's message text is used as the description, and its image as the thumbnail.
		uiView.setDescription(message.getMessage());
		uiView.setThumb(message.getImage());
		// The app id takes the game id slot of loadGameInfo.
		uiView.loadGameInfo(
				message.getAppId(), 
				LaunchBundles.toBundle(message));
	}
	
	@Override
	protected final void onMenuItemSelected(Object action)
	{
		menuView.handleMenuItem((Integer) action);
	}
	
	@Override
	protected final void addMenuItems(PopupMenu menu)
	{
		// Menu codes 3 then 0; this is the only cell shown that adds code 3.
		menuView.addMenuItems(3);
		menuView.addMenuItems(0);
	}
}
