/*
 * Sends a shared link into a newly created discussion group, then an optional typed note, shows a
 * success toast and closes the create-chat screen through the listener that built it.
 * GroupCreatedListener constructs it with the new group id and the LinkItem taken from the
 * clipboard.
 */
package com.zalsabex.ui.view.chat.create;

import android.text.TextUtils;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.chat.share.ChatSendListener;
import com.veltenex.bean.BBDiscussionChatMsgInfo;
import com.veltenex.chat.item.LinkItem;
import com.veltenex.chat2.DiscussionChatManager;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.media.MessageParser;
import com.veltenex.util.ResourceHelper;

/**
* send shared content message to chat as group
*/
final class DiscussionChatSender implements ChatSendListener {
    final GroupCreatedListener parent;
    final Long groupId;
    final LinkItem shareContent;

    DiscussionChatSender(GroupCreatedListener parent, Long groupId, LinkItem shareContent) {
        this.parent = parent;
        this.groupId = groupId;
        this.shareContent = shareContent;
    }

    @Override
    public void onSend(Object value, int mode) {
        // send content sharing msg
        BBDiscussionChatMsgInfo msgInfo = MessageParser.buildUrlMessage(groupId, shareContent.getTitle(), shareContent.getCaption(),
                shareContent.getThumbUrl(), shareContent.getUrl(), shareContent.getServiceId(), shareContent.isVideo());
        DiscussionChatManager.getInstance().sendDiscussionMessage(msgInfo);

        // send also text (if any)
        String msg = ((String)value).trim();
        if (!TextUtils.isEmpty(msg)) {
            msgInfo = MessageParser.buildTextMessage(groupId.longValue(), (String) value);
            DiscussionChatManager.getInstance().sendDiscussionMessage(msgInfo);
        }

        // show sent success
        ToastManager.getInstance().showToastWithLog(ResourceHelper.getString(R.string.label_sent_successfully));
        // The screen closes here whether or not a note was sent.
        parent.view.finishActivity();
    }
}
