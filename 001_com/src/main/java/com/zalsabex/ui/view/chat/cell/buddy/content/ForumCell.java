/*
 * Shows a forum post shared into a whisper chat. The message is wrapped in a ForumItem, which is
 * passed whole to BBForumItemUIView.setData, so the view picks the fields it shows. Menu codes 2,
 * 6 and 0 are added through menuView, and picks are passed back to it.
 */
package com.zalsabex.ui.view.chat.cell.buddy.content;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.zalsabex.ui.view.chat.cell.buddy.WhisperCell;
import com.zalsabex.ui.view.chat.cell.view.BBForumItemUIView;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.chat.item.ForumItem;
import com.veltenex.ui.control.PopupMenu;

public class ForumCell extends WhisperCell {
	public ForumCell() {
		super();	
	}
	
	@Override
	protected int _getViewResId() {return 0;}
	
	
	@Override
	protected final ChatItem createCellData() {
		return new ForumItem((BBChatMsgInfo)this.m_data);
	}
	@Override
	public void onBindData(View view)
	{
		super.onBindData(view);
		BBForumItemUIView forumView = (BBForumItemUIView) view;
		forumView.setData((ForumItem)cellData);
	}
	
	@Override
	protected final void onMenuItemSelected(Object action)
	{
		// The action is cast to Integer, so a pick must carry an Integer id.
		menuView.handleMenuItem((Integer) action);
	}
	
	@Override
	protected final void addMenuItems(PopupMenu menu)
	{
		menuView.addMenuItems(2);
		menuView.addMenuItems(6);
		menuView.addMenuItems(0);
	}
	
	@Override
	public View createUI(Context context)
	{
		return new BBForumItemUIView(context, Gravity.LEFT);
	}

	
	@Override
	public int getItemViewType()
	{
		return 39;
	}

	@Override
	public boolean isRightView(View view)
	{
		return view instanceof com.zalsabex.ui.view.chat.cell.view.BBForumItemUIView;
	}
	
}
