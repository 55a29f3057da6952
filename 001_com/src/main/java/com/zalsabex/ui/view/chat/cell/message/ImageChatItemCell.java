/*
 * Shows an image message and picks one of two left-aligned views by message type. createUI,
 * isRightView and onBindData each test getType() == 1 on the same ChatMessage, so a type-1 message
 * gets a BBWhisperImageItemUIView and any other type gets a BBImageItemUIView. Normal images also
 * show the sending app's name and icon when that app is registered.
 */
package com.zalsabex.ui.view.chat.cell.message;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.zalsabex.ui.view.chat.cell.base.UserMessageCell;
import com.zalsabex.ui.view.chat.cell.view.BBImageItemUIView;
import com.zalsabex.ui.view.chat.cell.view.BBWhisperImageItemUIView;
import com.veltenex.model.SendItem;
import com.veltenex.model.SupportedApp;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.chat.item.ImageItem;
import com.veltenex.chat.ChatMessage;

public class ImageChatItemCell extends UserMessageCell
{
    @Override 
    protected final ChatItem createModel() { return new ImageItem((ChatMessage)m_data); }
    
    @Override 
    public void onBindData(View view) {
        super.onBindData(view);
        // Built from the message's app key on every bind, but read only in the non-whisper branch.
        SupportedApp app = new SupportedApp(((ChatMessage)m_data).getAppKey());
        // type 1 messages are shown in the whisper image view
        if (((ChatMessage)m_data).getType() == 1) {
            BBWhisperImageItemUIView iv = (BBWhisperImageItemUIView)view;
            SendItem sendItem = ((ImageItem)itemModel).getImageInfo();
            // The sub meta tag becomes the view's tag here and is also a constructor argument in
            // createUI.
            iv.setTag(((ChatMessage)m_data).getSubMetaTag());
            iv.setImageInfo(sendItem.getKey(), sendItem.getPath());
        } else {
            BBImageItemUIView iv = (BBImageItemUIView)view;
            SendItem sendItem = ((ImageItem)itemModel).getImageInfo();
            // The normal view also gets the creation time; the whisper view gets only the sub meta
            // tag, key and path.
            iv.setImageInfo(sendItem.getKey(), sendItem.getPath(), ((ChatMessage)m_data).getSubMetaTag(), ((ChatMessage)m_data).getCreateTime());
            // An unregistered app gets no app info; updateBackground runs instead.
            if (app.registered){
                iv.setAppInfo(app.name, app.icon);
            } else {
                iv.updateBackground();
            }
        }
    }
    
    @Override 
    protected int _getViewResId() { return 0; }
    
    @Override 
    public int getItemViewType() { return 4; }
    
    @Override 
    protected final void onMenuItemSelected(Object obj) { bubbleView.handleMenuItem((Integer) obj); }
    
    @Override 
    protected final void onMenuShown()
    { 
    	bubbleView.addMenuItems(1);
        bubbleView.addMenuItems(2);
        bubbleView.addMenuItems(6);
        bubbleView.addMenuItems(0); 
    }
    
    @Override 
    public View createUI(Context context) {
        // Must test the same condition as isRightView and onBindData; if they disagreed,
        // onBindData's cast would throw ClassCastException.
        return ((ChatMessage)m_data).getType() == 1
             ? new BBWhisperImageItemUIView(context, Gravity.LEFT, ((ChatMessage)m_data).getSubMetaTag())
             : new BBImageItemUIView(context, Gravity.LEFT);
    }
    
    @Override 
    public boolean isRightView(View view) {
        return ((ChatMessage)m_data).getType() == 1
         ? (view instanceof BBWhisperImageItemUIView)
         : (view instanceof BBImageItemUIView);
    }
}
