/*
 * Shows a sticker message, left aligned, in a BBStickerItemUIView. createCellData wraps the
 * message as a StickerItem, and after the base binding onBindData passes the item's sticker to the
 * view as its sticker name.
 */
package com.zalsabex.ui.view.chat.cell.buddy.content;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.zalsabex.ui.view.chat.cell.buddy.WhisperCell;
import com.zalsabex.ui.view.chat.cell.view.BBStickerItemUIView;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.chat.item.StickerItem;
import com.veltenex.ui.control.PopupMenu;

public class StickerCell extends WhisperCell {
    
    @Override
    public View createUI(Context context) {
        return new BBStickerItemUIView(context, Gravity.LEFT);
    }

    @Override
    protected int _getViewResId() {
        return 0;
    }
    
    @Override
    public int getItemViewType() {
        return 18;
    }

    @Override
    protected final ChatItem createCellData() {
        // The item built here is the cellData that onBindData casts to StickerItem.
        return new StickerItem((BBChatMsgInfo) m_data);
    }

    @Override
    public void onBindData(View convertView) {
        super.onBindData(convertView);
        // set sticker name
        ((BBStickerItemUIView) convertView).setStickerName(((StickerItem) cellData).getSticker());
    }   
    
    @Override
    protected final void onMenuItemSelected(Object arg0) {
        menuView.handleMenuItem((Integer)arg0);
    }

    @Override
    protected final void addMenuItems(PopupMenu menu) {
        // The menu holds a single item code, 0, and onMenuItemSelected passes a chosen code back
        // to menuView.
        menuView.addMenuItems(0);
    }

}
