/*
 * Shows a plain text message, left aligned, in a BBTextItemUIView, taking the text from the
 * TextItem that createCellData wraps around the message. It uses the same view class and menu
 * codes as InviteTextCell but never touches the tag container.
 */
package com.zalsabex.ui.view.chat.cell.buddy.content;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.zalsabex.ui.view.chat.cell.buddy.WhisperCell;
import com.zalsabex.ui.view.chat.cell.view.BBTextItemUIView;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.chat.item.TextItem;
import com.veltenex.ui.control.PopupMenu;

public class TextCell extends WhisperCell {

	@Override
	public View createUI(Context context) {
		return new BBTextItemUIView(context, Gravity.LEFT);
	}

	@Override
	protected int _getViewResId() {
		return 0;
	}

	@Override
	public int getItemViewType(){
		return 2;
	}

	@Override
	protected final ChatItem createCellData() {
		return new TextItem((BBChatMsgInfo) m_data);
	}

	@Override
	public void onBindData(View convertView) {
		super.onBindData(convertView);
		((BBTextItemUIView)convertView).setTitle(((TextItem) cellData).getTextWithTags());
	}

	@Override
	protected final void onMenuItemSelected(Object arg0) {
		menuView.handleMenuItem((Integer)arg0);
	}

	@Override
	protected final void addMenuItems(PopupMenu menu) {
		menuView.addMenuItems(1);
		menuView.addMenuItems(2);
		menuView.addMenuItems(6);
		menuView.addMenuItems(0);
	}

	@Override
	public boolean isRightView(View view) {
		// Returns true only for the BBTextItemUIView class that createUI builds, which is the
		// class onBindData casts to.
		return view instanceof BBTextItemUIView;
	}
	
}
