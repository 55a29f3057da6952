/*
 * Shows a plain text message: the message becomes a TextItem, and binding sets the view's title to
 * that item's text with tags. Its menu has five entries, and view type 1 identifies it.
 */
package com.zalsabex.ui.view.chat.cell.item;

import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.chat.cell.base.MessageCell;
import com.zalsabex.ui.view.chat.cell.view.BBTextItemUIView;
import com.veltenex.chat.ChatMessage;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.chat.item.TextItem;

public class TextCell extends MessageCell {


    @Override
    protected final ChatItem createModel() {
        return new TextItem((ChatMessage)m_data);
    }

    @Override
    public void onBindData(View v) {
        // Base binding runs before the text is set on the view.
        super.onBindData(v);
        ((BBTextItemUIView)v).setTitle(((TextItem)itemModel).getTextWithTags());
    }

	@Override
	protected final void onMenuItemSelected(Object menuItem) {
		bubbleView.handleMenuItem((Integer)menuItem);
	}

    @Override
	protected final void onMenuShown() {
		// Same five ids, in the same order, as the image and game URL cells.
		bubbleView.addMenuItems(3);
		bubbleView.addMenuItems(1);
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
		return new BBTextItemUIView(context);
	}

	@Override
	public int getItemViewType() {
		return 1;
	}

	@Override
	public boolean isRightView(View v) {
        return (v instanceof BBTextItemUIView);
	}

    
}
