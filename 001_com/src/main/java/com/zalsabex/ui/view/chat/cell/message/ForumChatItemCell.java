/*
 * Shows a forum post as a left-aligned BBForumItemUIView. The ChatMessage is wrapped in a
 * ForumItem, and unlike most cells here the whole model object goes to the view through setData
 * rather than field by field.
 */
package com.zalsabex.ui.view.chat.cell.message;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.zalsabex.ui.view.chat.cell.base.UserMessageCell;
import com.zalsabex.ui.view.chat.cell.view.BBForumItemUIView;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.chat.item.ForumItem;
import com.veltenex.chat.ChatMessage;

public class ForumChatItemCell extends UserMessageCell
{
    @Override 
    protected int _getViewResId() { return 0; }
    
    @Override 
    public int getItemViewType() { return 36; }
    
    @Override 
    public View createUI(Context context) { return new BBForumItemUIView(context, Gravity.LEFT); }
    
    @Override 
    public void onBindData(View view) {
        super.onBindData(view);
        // The cast requires a BBForumItemUIView, the class createUI builds and isRightView
        // accepts.
        BBForumItemUIView sharingView = (BBForumItemUIView)view;
        ForumItem forumItem = (ForumItem)itemModel;
        sharingView.setData(forumItem);
    }
    
    @Override 
    public boolean isRightView(View view) { return (view instanceof BBForumItemUIView); }
    
    @Override 
    protected final ChatItem createModel() { return new ForumItem((ChatMessage)m_data); }
    
    @Override 
    protected final void onMenuItemSelected(Object obj) { bubbleView.handleMenuItem((Integer) obj); }
    
    /**
     * Adds menu codes 2, 6 and 0 in that order; the chosen code comes back through
     * onMenuItemSelected.
     */
    @Override 
    protected final void onMenuShown() {
        bubbleView.addMenuItems(2);
        bubbleView.addMenuItems(6);
        bubbleView.addMenuItems(0);
    }
}
