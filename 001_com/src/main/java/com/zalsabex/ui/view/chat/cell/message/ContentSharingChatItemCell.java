/*
 * Shows a shared link as a left-aligned BBContentSharingUIView. createModel builds a LinkItem from
 * the ChatMessage, and onBindData passes its title, caption, thumbnail URL, URL, service id and
 * video flag to the view in one setInfo call.
 */
package com.zalsabex.ui.view.chat.cell.message;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.zalsabex.ui.view.chat.cell.base.UserMessageCell;
import com.zalsabex.ui.view.chat.cell.view.BBContentSharingUIView;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.chat.item.LinkItem;
import com.veltenex.chat.ChatMessage;

public class ContentSharingChatItemCell extends UserMessageCell
{
    @Override 
    protected int _getViewResId() { return 0; }
    
    @Override 
    public int getItemViewType() { return 27; }
    
    @Override 
    public View createUI(Context context) { return new BBContentSharingUIView(context, Gravity.LEFT); }
    
    @Override 
    public void onBindData(View view) {
        super.onBindData(view);
        BBContentSharingUIView sharingView = (BBContentSharingUIView)view;
        LinkItem linkItem = (LinkItem)itemModel;
        // setInfo takes the six link fields by position, so swapping two string arguments such as
        // title and caption would still compile.
        sharingView.setInfo(linkItem.getTitle(), linkItem.getCaption(), linkItem.getThumbUrl(), linkItem.getUrl(), linkItem.getServiceId(), linkItem.isVideo());
    }
    
    @Override 
    public boolean isRightView(View view) { return (view instanceof BBContentSharingUIView); }
    
    @Override 
    protected final ChatItem createModel() { return new LinkItem((ChatMessage)m_data); }
    
    @Override 
    protected final void onMenuItemSelected(Object obj) { bubbleView.handleMenuItem((Integer) obj); }
    
    /**
     * Adds menu codes 1, 2, 6 and 0 in that order, the same set the text, image and game URL cells
     * use.
     */
    @Override 
    protected final void onMenuShown() {
        bubbleView.addMenuItems(1);
        bubbleView.addMenuItems(2);
        bubbleView.addMenuItems(6);
        bubbleView.addMenuItems(0);
    }
}
