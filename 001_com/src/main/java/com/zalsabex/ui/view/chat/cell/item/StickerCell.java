/*
 * Shows a sticker message: the message becomes a StickerItem, and binding passes its sticker name
 * to the sticker view. The menu offers ids 3 and 0, and view type 13 marks this cell.
 */
package com.zalsabex.ui.view.chat.cell.item;

import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.chat.cell.base.MessageCell;
import com.zalsabex.ui.view.chat.cell.view.BBStickerItemUIView;
import com.veltenex.chat.ChatMessage;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.chat.item.StickerItem;

public class StickerCell extends MessageCell {


    @Override
    protected final ChatItem createModel() {
        return new StickerItem((ChatMessage)m_data);
    }

    @Override
    public void onBindData(View v) {
        super.onBindData(v);
        ((BBStickerItemUIView)v).setStickerName(((StickerItem)itemModel).getSticker());
    }

	@Override
	protected final void onMenuItemSelected(Object menuItem) {
		bubbleView.handleMenuItem((Integer)menuItem);
	}

    @Override
	protected final void onMenuShown() {
		bubbleView.addMenuItems(3);
		bubbleView.addMenuItems(0);
	}

	@Override
	protected int _getViewResId() {
		// Returns 0, since createUI builds the sticker view in code.
		return 0;
	}

	@Override
	public View createUI(Context context) {
		return new BBStickerItemUIView(context);
	}

	@Override
	public int getItemViewType() {
		return 13;
	}

	@Override
	public boolean isRightView(View v) {
        // Must stay in step with createUI, because onBindData casts to BBStickerItemUIView.
        return (v instanceof BBStickerItemUIView);
	}
    
}
