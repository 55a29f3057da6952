/*
 * Shows a shared contact as a left-aligned BBContactItemUIView. The ChatMessage in m_data becomes
 * a ContactItem, whose user info is handed to the view on bind; the long-press menu offers codes 2
 * then 0.
 */
package com.zalsabex.ui.view.chat.cell.message;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.zalsabex.ui.view.chat.cell.base.UserMessageCell;
import com.zalsabex.ui.view.chat.cell.view.BBContactItemUIView;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.chat.item.ContactItem;
import com.veltenex.chat.ChatMessage;

public class ContactChatItemCell extends UserMessageCell
{
    @Override 
    protected final ChatItem createModel() { return new ContactItem((ChatMessage)m_data); }
    
    /**
     * The casts assume the view came from createUI and itemModel from createModel; a view of
     * another class throws ClassCastException.
     */
    @Override 
    public void onBindData(View view) {
        super.onBindData(view);
        ((BBContactItemUIView)view).setUserInfo(((ContactItem)itemModel).getUserInfo());
    }
    
    @Override 
    protected final void onMenuItemSelected(Object obj) { bubbleView.handleMenuItem((Integer) obj); }
    
    /**
     * Codes are added in call order, 2 before 0; onMenuItemSelected passes the chosen code back to
     * bubbleView, and obj must be an Integer or the cast throws.
     */
    @Override 
    protected final void onMenuShown() {
    	bubbleView.addMenuItems(2);
    	bubbleView.addMenuItems(0); 
    }
    
    @Override 
    protected int _getViewResId() { return 0; }
    
    @Override 
    public View createUI(Context context) { return new BBContactItemUIView(context, Gravity.LEFT); }
    
    @Override 
    public int getItemViewType() { return 10; }
    
    @Override 
    public boolean isRightView(View view) { return view instanceof BBContactItemUIView; }
}
