/*
 * Shows a call-invitation chat message with a title taken from the message content, and offers
 * only a delete menu entry. MessageCodec.getCallInviteTitle decodes the title on the first bind,
 * and later binds reuse it. Deleting removes the message and then fires a chat-changed event for
 * its conversation.
 */
package com.zalsabex.ui.view.chat.cell.buddy.local;

import android.content.Context;
import android.view.View;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.chat.cell.buddy.BuddyCell;
import com.zalsabex.ui.view.chat.cell.view.BBCallInviteItemUIView;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.chat3.MessageCodec;
import com.veltenex.media.ChatMessageManager;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.ui.control.PopupMenu;

public class CallInviteItemHost extends BuddyCell
{

    /**
     * Boxed so it can be matched against the Object tag with equals.
     */
    private static final Integer deleteMenuId = 2;

    /**
     * Decoded on the first bind; null means it has not been decoded yet.
     */
    private String titleText;

    @Override
    protected final void onMenuItemSelected(Object tag)
    {
        if (deleteMenuId.equals(tag))
        {
            long msgId = ((BBChatMsgInfo) m_data).getMsgid();
            int conversationId = ((BBChatMsgInfo) m_data).getUserId();
            ChatMessageManager.getInstance().removeMessage(msgId, conversationId);
            // Fired after the removal, so listeners see the conversation without the message.
            ChatEvents.getInstance().getChatChanged().fire(conversationId);
        }
    }

    @Override
    protected final void addMenuItems(PopupMenu menu)
    {
        menu.addItem(R.string.label_delete, R.drawable.menu_delete, deleteMenuId);
    }

    @Override
    public int getItemViewType()
    {
        return 12;
    }

    @Override
    public View createUI(Context context)
    {
        return new BBCallInviteItemUIView(context);
    }

    @Override
    public boolean isRightView(View v)
    {
        return v instanceof BBCallInviteItemUIView;
    }

    @Override
    public void onBindData(View v)
    {
        super.onBindData(v);
        BBCallInviteItemUIView callInviteView = (BBCallInviteItemUIView) v;
        // Decoding runs once per cell instance; later binds of the same cell reuse the cached
        // title.
        if (titleText == null)
        {
            byte[] content = ((BBChatMsgInfo) m_data).getContent();
            titleText = MessageCodec.getCallInviteTitle(content);
        }
        callInviteView.setTitle(titleText);
    }

    @Override
    protected int _getViewResId()
    {
        return 0;
    }

}
