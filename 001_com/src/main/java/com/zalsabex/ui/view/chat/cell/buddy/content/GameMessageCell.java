/*
 * Shows a game share message in a whisper chat. The message is wrapped in a GameShareItem. Its
 * title, detail, thumbnail and URL are passed to BBGameMessageItemUIView one setter at a time, and
 * then the game is loaded by id with a bundle built from the item.
 */
package com.zalsabex.ui.view.chat.cell.buddy.content;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.zalsabex.ui.view.chat.cell.buddy.WhisperCell;
import com.zalsabex.ui.view.chat.cell.view.BBGameMessageItemUIView;
import com.zalsabex.ui.view.proxyauth.LaunchBundles;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.chat.item.GameShareItem;
import com.veltenex.ui.control.PopupMenu;

public class GameMessageCell extends WhisperCell {
	public GameMessageCell() {
		super();
	}

	@Override
	protected int _getViewResId() {return 0;}
	
	
	@Override
	public int getItemViewType()
	{
		return 27;
	}
	@Override
	public View createUI(Context context)
	{
		return new BBGameMessageItemUIView(context, Gravity.LEFT);
	}

	@Override
	public boolean isRightView(View view){
		return view instanceof com.zalsabex.ui.view.chat.cell.view.BBGameMessageItemUIView;
	}
	
	@Override
	protected final ChatItem createCellData()
	{
		return new GameShareItem((BBChatMsgInfo) m_data);
	}
	
	@Override
	public void onBindData(View view)
	{
		super.onBindData(view);
		BBGameMessageItemUIView messageView = (BBGameMessageItemUIView) view;
		// cellData is cast to GameShareItem, the type createCellData builds here.
		GameShareItem message = (GameShareItem) cellData;
		
		messageView.setTitle(message.getTitle());
		// The item's detail text fills the view's description.
		messageView.setDescription(message.getDetail());
		messageView.setThumb(message.getThumbUrl());
		messageView.setUrl(message.getUrl());
		messageView.loadGameInfo(
				message.getGameId(), 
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
		// Only two menu codes are added, 2 then 0, unlike the image and forum cells, which also
		// add 6.
		menuView.addMenuItems(2);
		menuView.addMenuItems(0);
	}
}
