/*
 * Shows a left-aligned text message in a BBTextItemUIView. When the message's sub meta tag is
 * "invite_msg", it also fills the view's tag container. createCellData wraps the message as a
 * TextItem, and onBindData takes the title from that item and the tag data from the raw message.
 * The popup menu offers four item codes, and a chosen code goes back through menuView.
 */
package com.zalsabex.ui.view.chat.cell.buddy.content;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.zalsabex.ui.view.chat.cell.buddy.WhisperCell;
import com.zalsabex.ui.view.chat.cell.view.BBTextItemUIView;
import com.zalsabex.ui.view.chat.cell.view.tag.BBChatTagContainer;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.chat.item.TextItem;
import com.veltenex.chat3.MessageCodec;
import com.veltenex.ui.control.PopupMenu;

public class InviteTextCell extends WhisperCell {

    @Override
    public View createUI(Context context) {
        return new  BBTextItemUIView(context, Gravity.LEFT);
    }

    @Override
    protected int _getViewResId() {
        return 0;
    }

    @Override
    public int getItemViewType(){
        return 33;
    }

    @Override
    protected final ChatItem createCellData() {
        return new TextItem((BBChatMsgInfo) m_data);
    }

    @Override
    public void onBindData(View convertView) {
        super.onBindData(convertView);
        BBTextItemUIView tv = ((BBTextItemUIView) convertView);
        tv.setTitle(((TextItem) cellData).getTextWithTags());
        String subMetaTag = ((BBChatMsgInfo) m_data).getSubMetaTag();
        // TextUtils.isEmpty handles a null tag before equals runs; any other tag leaves the
        // container as it was.
        if (!TextUtils.isEmpty(subMetaTag) && subMetaTag.equals("invite_msg")) {
            // The time decoded from the message content becomes the id handed to the tag
            // container.
            int id = MessageCodec.extractGenerateTime(((BBChatMsgInfo) m_data).getContent());
            BBChatTagContainer ct = tv.getTagContainer();
            // Clearing first means bind starts from an empty container.
            ct.removeAllViews();
            
            ct.bind(((BBChatMsgInfo) m_data).getUserId(), convertView.getContext(), id);
        }
        
        
    }

    @Override
    protected final void onMenuItemSelected(Object arg0) {
        menuView.handleMenuItem((Integer)arg0);
    }

    @Override
    protected final void addMenuItems(PopupMenu menu) {
        menuView.addMenuItems(1);
        menuView.addMenuItems(2);
        menuView.addMenuItems(6);
        menuView.addMenuItems(0);
    }

    @Override
    public boolean isRightView(View view) {
        return view instanceof BBTextItemUIView;
    }
}
