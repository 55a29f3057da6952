/*
 * Shows a shared link tied to a game in a whisper chat. The message is wrapped in a
 * GameUrlShareItem. Its title, caption, thumbnail URL, link and service id go to
 * BBGameUrlSharingUIView in one setInfo call. The nested game info then supplies the game id and
 * the launch bundle.
 */
package com.zalsabex.ui.view.chat.cell.buddy.content;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.zalsabex.ui.view.chat.cell.buddy.WhisperCell;
import com.zalsabex.ui.view.chat.cell.view.BBGameUrlSharingUIView;
import com.zalsabex.ui.view.proxyauth.LaunchBundles;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.chat.item.GameUrlShareItem;
import com.veltenex.ui.control.PopupMenu;

public class GameUrlSharingCell extends WhisperCell {
	public GameUrlSharingCell() {
		super();
	}

	@Override
	protected int _getViewResId() {return 0;}
	
	
	@Override
	public int getItemViewType()
	{
		return 33;
	}
	@Override
	public View createUI(Context context)
	{
		return new BBGameUrlSharingUIView(context, Gravity.LEFT);
	}
	@Override
	public void onBindData(View view)
	{
		super.onBindData(view);
		BBGameUrlSharingUIView sharingView = (BBGameUrlSharingUIView) view;
		GameUrlShareItem item = (GameUrlShareItem) cellData;
		// This mirrors ContentSharingCell's setInfo call, but without the video flag.
		sharingView.setInfo(item.getTitle(),
                item.getCaption(),
                item.getThumbUrl(),
				item.getUrl(),
                item.getServiceId());
		// Both arguments come from getGameInfo(), not from the item itself as in the other game
		// cells.
		sharingView.loadGameInfo(
				item.getGameInfo().getGameId(), 
				LaunchBundles.toBundle(item.getGameInfo())
		);
	}
	
	@Override
	public boolean isRightView(View view){
		return view instanceof BBGameUrlSharingUIView;
	}
	
	@Override
	protected final ChatItem createCellData()
	{
		return new GameUrlShareItem((BBChatMsgInfo) m_data);
	}
	
	@Override
	protected final void onMenuItemSelected(Object action)
	{
		menuView.handleMenuItem((Integer) action);
	}
	
	@Override
	protected final void addMenuItems(PopupMenu menu)
	{
		// These are the same four menu codes as the plain link cell: 1, 2, 6, 0.
		menuView.addMenuItems(1);
		menuView.addMenuItems(2);
		menuView.addMenuItems(6);
		menuView.addMenuItems(0);
	}
}
