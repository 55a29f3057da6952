/*
 * Shows a game screenshot shared into a whisper chat. The message becomes a GameImageItem. On
 * bind, its thumbnail info goes to BBGameImageItemUIView, and the game is loaded by id with a
 * launch bundle built from the same item. Menu building and handling go through menuView.
 */
package com.zalsabex.ui.view.chat.cell.buddy.content;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.zalsabex.ui.view.chat.cell.buddy.WhisperCell;
import com.zalsabex.ui.view.chat.cell.view.BBGameImageItemUIView;
import com.zalsabex.ui.view.proxyauth.LaunchBundles;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.chat.item.GameImageItem;
import com.veltenex.ui.control.PopupMenu;

public class GameImageCell extends WhisperCell {
	public GameImageCell() {
		super();
	}

	@Override
	protected int _getViewResId() {return 0;}
	
	@Override
	public int getItemViewType()
	{
		return 37;
	}
	@Override
	public View createUI(Context context)
	{
		return new BBGameImageItemUIView(context, Gravity.LEFT);
	}
	@Override
	public boolean isRightView(View view) {
		return view instanceof com.zalsabex.ui.view.chat.cell.view.BBGameImageItemUIView;
	}
	
	@Override
	protected final ChatItem createCellData()
	{
		return new GameImageItem((BBChatMsgInfo) m_data);
	}
	
	@Override
	public void onBindData(View view)
	{
		super.onBindData(view);
		BBGameImageItemUIView uiView = (BBGameImageItemUIView) view;
		GameImageItem message = (GameImageItem) cellData;
		
		// The whole item is passed, so the view reads the thumbnail fields it needs.
		uiView.setThumbInfo(message);
		// LaunchBundles.toBundle turns the same item into the bundle handed to the view along with
		// the game id.
		uiView.loadGameInfo(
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
		menuView.addMenuItems(2);
		menuView.addMenuItems(6);
		menuView.addMenuItems(0);
	}
}
