/*
 * Shows a sticker message as a left-aligned BBStickerItemUIView. The ChatMessage becomes a
 * StickerItem; on bind the view receives its sticker name and then refreshes its background. The
 * long-press menu offers only code 0.
 */
package com.zalsabex.ui.view.chat.cell.message;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.zalsabex.ui.view.chat.cell.base.UserMessageCell;
import com.zalsabex.ui.view.chat.cell.view.BBStickerItemUIView;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.chat.item.StickerItem;
import com.veltenex.chat.ChatMessage;

public class StickerChatItemCell extends UserMessageCell
{
    @Override 
    protected final ChatItem createModel() { return new StickerItem((ChatMessage)m_data); }
    
    @Override 
    public void onBindData(View view) {
        super.onBindData(view);
        
        BBStickerItemUIView iv = (BBStickerItemUIView)view;
        iv.setStickerName(((StickerItem)itemModel).getSticker());
        // Called after setStickerName; the image cell makes the same call when it has no
        // registered app info to show.
        iv.updateBackground();
    }
    
    @Override 
    protected final void onMenuItemSelected(Object obj) { bubbleView.handleMenuItem((Integer) obj); }
    
    /**
     * Only code 0, as in the buzz and group invitation cells.
     */
    @Override 
    protected final void onMenuShown() { bubbleView.addMenuItems(0); }
    
    @Override 
    protected int _getViewResId() { return 0; }
    
    @Override 
    public View createUI(Context context) { return new BBStickerItemUIView(context, Gravity.LEFT); }
    
    @Override 
    public int getItemViewType() { return 14; }
    
    @Override 
    public boolean isRightView(View view) { return view instanceof BBStickerItemUIView; }
}
