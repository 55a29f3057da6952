/*
 * Shows a forum post inside the chat: createModel wraps the message in a ForumItem, and onBindData
 * passes that whole item to the forum view rather than single fields. Its menu offers four
 * entries, and 35 is its view type.
 */
package com.zalsabex.ui.view.chat.cell.item;

import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.chat.cell.base.MessageCell;
import com.zalsabex.ui.view.chat.cell.view.BBForumItemUIView;
import com.veltenex.chat.ChatMessage;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.chat.item.ForumItem;

public class ForumCell extends MessageCell {


    @Override
    protected final ChatItem createModel() {
        return new ForumItem((ChatMessage)m_data);
    }

    @Override
    public void onBindData(View v) {
        super.onBindData(v);
        ((BBForumItemUIView)v).setData((ForumItem)itemModel);
    }

	@Override
	protected final void onMenuItemSelected(Object menuItem) {
		bubbleView.handleMenuItem((Integer)menuItem);
	}

    @Override
	protected final void onMenuShown() {
		// Same order as the game image cell: 3, 2, 6, then 0.
		bubbleView.addMenuItems(3);
		bubbleView.addMenuItems(2);
		bubbleView.addMenuItems(6);
		bubbleView.addMenuItems(0);
	}

	@Override
	protected int _getViewResId() {
		return 0;
	}

	@Override
	public View createUI(Context context) {
		return new BBForumItemUIView(context);
	}

	@Override
	public int getItemViewType() {
		return 35;
	}

	@Override
	public boolean isRightView(View v) {
        // Guards the cast in onBindData, since only a BBForumItemUIView can be bound by this cell.
        return (v instanceof BBForumItemUIView);
	}


}
