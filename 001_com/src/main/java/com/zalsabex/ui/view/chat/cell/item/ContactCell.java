/*
 * Shows a shared contact card in chat: the message is wrapped in a ContactItem, and binding passes
 * that item's user info to the contact view. The menu gets three item ids in a fixed order, and
 * menu selections are handed back to the bubble view as Integer ids.
 */
package com.zalsabex.ui.view.chat.cell.item;

import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.chat.cell.base.MessageCell;
import com.zalsabex.ui.view.chat.cell.view.BBContactItemUIView;
import com.veltenex.chat.ChatMessage;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.chat.item.ContactItem;

public class ContactCell extends MessageCell {


    @Override
    protected final ChatItem createModel() {
        return new ContactItem((ChatMessage)m_data);
    }

    @Override
    public void onBindData(View v) {
        super.onBindData(v);
        ((BBContactItemUIView)v).setUserInfo(((ContactItem)this.itemModel).getUserInfo());
    }

	@Override
	protected final void onMenuItemSelected(Object menuItem) {
		bubbleView.handleMenuItem((Integer)menuItem);
	}

    @Override
	protected final void onMenuShown() {
		// Ids go to the bubble view in this order, with 0 last as in the other cells here.
		bubbleView.addMenuItems(3);
		bubbleView.addMenuItems(2);
		bubbleView.addMenuItems(0);
	}

	@Override
	protected int _getViewResId() {
		return 0;
	}

	@Override
	public View createUI(Context context) {
		return new BBContactItemUIView(context);
	}

	@Override
	public int getItemViewType() {
		return 9;
	}

	@Override
	public boolean isRightView(View v) {
        return (v instanceof BBContactItemUIView);
	}
    
}
