/*
 * Completes a link share into a discussion once ChatSender reports back. onSend posts the link as
 * a URL message, then any extra text, then confirms with a toast and closes the screen.
 */
package com.zalsabex.ui.view.chat.create;

import android.text.TextUtils;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.chat.share.ChatSendListener;
import com.veltenex.bean.BBDiscussionChatMsgInfo;
import com.veltenex.chat.item.LinkItem;
import com.veltenex.chat2.DiscussionChatManager;
import com.veltenex.media.MessageParser;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.util.ResourceHelper;

final class DiscussionSendCallback implements ChatSendListener
{
    final GroupResultCallback resultCallback;
    final long groupId;
    final LinkItem linkItem;

    DiscussionSendCallback(GroupResultCallback resultCallback, long groupId, LinkItem linkItem)
    {
        this.resultCallback = resultCallback;
        this.groupId = groupId;
        this.linkItem = linkItem;
    }

    @Override
    public final void onSend(Object serId, int sendId)
    {
        // The URL message carries the link's title, caption, thumbnail, address, service id and
        // video flag.
        BBDiscussionChatMsgInfo link = MessageParser.buildUrlMessage(groupId, linkItem.getTitle(), linkItem.getCaption(), linkItem.getThumbUrl(), linkItem.getUrl(), linkItem.getServiceId(), linkItem.isVideo());

        // send the link out
        DiscussionChatManager.getInstance().sendDiscussionMessage(link);
        // The first argument carries the text typed with the share. It must be a non-null String,
        // and whitespace-only text sends no second message.
        String text = (String) serId;
        if (!TextUtils.isEmpty(text.trim()))
        {
            BBDiscussionChatMsgInfo chat = MessageParser.buildTextMessage(groupId, text);
            DiscussionChatManager.getInstance().sendDiscussionMessage(chat);
        }

        ToastManager.getInstance().showToastWithLog(ResourceHelper.getString(R.string.label_sent_successfully));
        resultCallback.view.finishActivity();
    }
}
