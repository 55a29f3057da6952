/*
 * Shows rich shared content as a left-aligned BBRichContentUIView. createModel wraps the
 * ChatMessage in a RichContentItem. Bind unpacks the item's ShareMessage, gives the view the app
 * data and tag, logs the data, and then sets title, image URL, text and size flag. The forwarding
 * permission in the share message decides whether menu code 2 appears.
 */
package com.zalsabex.ui.view.chat.cell.message;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.zalsabex.ui.view.chat.cell.base.UserMessageCell;
import com.zalsabex.ui.view.chat.cell.view.BBRichContentUIView;
import com.veltenex.bridge.model.ShareMessage;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.chat.item.RichContentItem;
import com.veltenex.chat.ChatMessage;
import com.veltenex.util.AppLog;

public class RichContentChatItemCell extends UserMessageCell
{
    @Override 
    protected int _getViewResId() { return 0; }
    
    @Override 
    public int getItemViewType() { return 21; }
    
    @Override 
    public View createUI(Context context) { return new BBRichContentUIView(context, Gravity.LEFT); }
    
    @Override 
    public void onBindData(View view) {
        super.onBindData(view);
        BBRichContentUIView bulletinView = (BBRichContentUIView)view;
        ShareMessage shareMessage = ((RichContentItem)itemModel).getRichContent();
        bulletinView.setAppData(shareMessage.getData(), shareMessage.getTag());
        AppLog.info("Bind Data Rich Content %s ", shareMessage.getData().toString());
        // getImageUrl fills both the second and the fourth argument of setInfo.
        bulletinView.setInfo(shareMessage.getTitle(), shareMessage.getImageUrl(), shareMessage.getText(), shareMessage.getImageUrl(), shareMessage.isBig());
    }
    
    @Override 
    public boolean isRightView(View view) { return (view instanceof BBRichContentUIView); }
    
    @Override 
    protected final ChatItem createModel() { return new RichContentItem((ChatMessage)m_data); }
    
    @Override 
    protected final void onMenuItemSelected(Object obj) { bubbleView.handleMenuItem((Integer) obj); }
    
    @Override 
    protected final void onMenuShown() {
        // Code 2 is added only when isAllowForwarding is true, and code 0 is added either way, so
        // the menu has one or two entries.
        final RichContentItem item = (RichContentItem)itemModel;
        if (item.getRichContent().isAllowForwarding()) {
            bubbleView.addMenuItems(2);
        }
        bubbleView.addMenuItems(0);
    }
}
