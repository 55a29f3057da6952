/*
 * Shows a plain text message as a left-aligned BBTextItemUIView. createModel wraps the ChatMessage
 * in a TextItem, and bind sets the view's title to the item's text with tags. The long-press menu
 * adds codes 1, 2, 6 and 0.
 */
package com.zalsabex.ui.view.chat.cell.message;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.zalsabex.ui.view.chat.cell.base.UserMessageCell;
import com.zalsabex.ui.view.chat.cell.view.BBTextItemUIView;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.chat.item.TextItem;
import com.veltenex.chat.ChatMessage;

public class TextChatItemCell extends UserMessageCell
{
    @Override 
    protected final ChatItem createModel() { return new TextItem((ChatMessage)m_data); }
    
    /**
     * The title is getTextWithTags from the TextItem that createModel built; the cast fails for a
     * view of any other class.
     */
    @Override 
    public void onBindData(View view) {
        super.onBindData(view);
        ((BBTextItemUIView)view).setTitle(((TextItem)itemModel).getTextWithTags());
    }
    
    @Override 
    protected final void onMenuItemSelected(Object obj) { bubbleView.handleMenuItem((Integer) obj); }
    
    @Override 
    protected final void onMenuShown() {
        bubbleView.addMenuItems(1);
        bubbleView.addMenuItems(2);
        bubbleView.addMenuItems(6);
        bubbleView.addMenuItems(0);
    }
    
    @Override 
    protected int _getViewResId() { return 0; }
    
    @Override 
    public View createUI(Context context) { return new BBTextItemUIView(context, Gravity.LEFT); }
    
    @Override 
    public int getItemViewType() { return 2; }
    
    @Override 
    public boolean isRightView(View view) { return view instanceof BBTextItemUIView; }
}
