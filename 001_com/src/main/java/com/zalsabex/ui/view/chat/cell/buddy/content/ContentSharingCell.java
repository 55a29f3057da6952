/*
 * Shows a shared link preview in a whisper chat. The message is wrapped in a LinkItem. Its title,
 * caption, thumbnail URL, link, service id and video flag go to BBContentSharingUIView in one
 * setInfo call. Menu building and pick handling go through menuView.
 */
package com.zalsabex.ui.view.chat.cell.buddy.content;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.zalsabex.ui.view.chat.cell.buddy.WhisperCell;
import com.zalsabex.ui.view.chat.cell.view.BBContentSharingUIView;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.chat.item.LinkItem;
import com.veltenex.ui.control.PopupMenu;

public class ContentSharingCell extends WhisperCell {
	public ContentSharingCell() {
		super();
	}

	@Override
	protected int _getViewResId() {return 0;}
	
	@Override
	public int getItemViewType()
	{
		return 31;
	}
	@Override
	public View createUI(Context context)
	{
		return new BBContentSharingUIView(context, Gravity.LEFT);
	}
	
	@Override
	public void onBindData(View view)
	{
		super.onBindData(view);
		BBContentSharingUIView sharingView = (BBContentSharingUIView) view;
		// cellData is cast to LinkItem, the type createCellData returns for this cell.
		LinkItem item = (LinkItem) cellData;
		sharingView.setInfo(item.getTitle(),
                item.getCaption(),
                item.getThumbUrl(),
				item.getUrl(),
                item.getServiceId(),
                item.isVideo());
	}
	
	@Override
	public boolean isRightView(View view){
		return view instanceof BBContentSharingUIView;
	}
	
	@Override
	protected final ChatItem createCellData()
	{
		return new LinkItem((BBChatMsgInfo) m_data);
	}
	
	@Override
	protected final void onMenuItemSelected(Object action)
	{
		// The pick must carry an Integer id for this cast to succeed.
		menuView.handleMenuItem((Integer) action);
	}
	
	@Override
	protected final void addMenuItems(PopupMenu menu)
	{
		// Four menu codes are added, in the order 1, 2, 6, 0.
		menuView.addMenuItems(1);
		menuView.addMenuItems(2);
		menuView.addMenuItems(6);
		menuView.addMenuItems(0);
	}
}
