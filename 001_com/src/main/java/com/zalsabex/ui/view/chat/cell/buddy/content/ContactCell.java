/*
 * Shows a shared contact card in a whisper chat. createCellData wraps the raw message in a
 * ContactItem, and onBindData passes that item's user info to the BBContactItemUIView. Building
 * the menu and handling its picks are both delegated to the cell's menuView.
 */
package com.zalsabex.ui.view.chat.cell.buddy.content;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.zalsabex.ui.view.chat.cell.buddy.WhisperCell;
import com.zalsabex.ui.view.chat.cell.view.BBContactItemUIView;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.chat.item.ContactItem;
import com.veltenex.ui.control.PopupMenu;

public class ContactCell extends WhisperCell {
	public ContactCell() {
		super();
	}

	@Override
	protected int _getViewResId() {return 0;}
	
	@Override
	public int getItemViewType()
	{
		// Each cell class shown here returns a different view type constant.
		return 9;
	}
	@Override
	public View createUI(Context context)
	{
		return new BBContactItemUIView(context, Gravity.LEFT);
	}
	@Override
	public boolean isRightView(View view){
		return view instanceof BBContactItemUIView;
	}
	@Override
	protected final ChatItem createCellData()
	{
		return new ContactItem((BBChatMsgInfo) m_data);
	}
	
	@Override
	public void onBindData(View view)
	{
		super.onBindData(view);
		BBContactItemUIView contactView= (BBContactItemUIView)view;
		// cellData is cast to ContactItem, the type createCellData builds for this cell.
		ContactItem contactItem = (ContactItem)cellData;
		contactView.setUserInfo(contactItem.getUserInfo());
	}
	@Override
	protected final void onMenuItemSelected(Object action)
	{
		// The action must be an Integer, or the cast throws.
		menuView.handleMenuItem((Integer) action);
	}
	
	@Override
	protected final void addMenuItems(PopupMenu menu)
	{
		// Items go in through menuView by numeric code, in the order 2 then 0.
		menuView.addMenuItems(2);
		menuView.addMenuItems(0);
	}
}
