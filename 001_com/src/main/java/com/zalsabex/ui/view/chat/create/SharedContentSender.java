/*
 * Posts a shared link, then any non-blank note, into a club chat through BBClubChatProxyManager.
 * It then shows a success toast and finishes the screen via the ClubResultCallback that created
 * it.
 */
package com.zalsabex.ui.view.chat.create;

import android.text.TextUtils;

import com.zalsabex.app.mm.R;
import com.zalsabex.club.manager.BBClubChatProxyManager;
import com.zalsabex.club.util.BTCChatFactory;
import com.zalsabex.ui.view.chat.share.ChatSendListener;
import com.veltenex.bean.BBUserTagInfo;
import com.veltenex.chat.ChatMessage;
import com.veltenex.chat.item.LinkItem;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.util.ResourceHelper;

/**
* send shared content message to club chat
*/
final class SharedContentSender implements ChatSendListener {
    final ClubResultCallback host;
    /**
     * Holds the constructor's groupId argument and is passed to both factory calls as the target
     * chat.
     */
    final int chatId;
    final LinkItem shareContent;

    SharedContentSender(ClubResultCallback host, int groupId, LinkItem shareContent) {
        this.host = host;
        this.chatId = groupId;
        this.shareContent = shareContent;
    }

    @Override
    public void onSend(Object value, int mode) {
        // send content sharing msg
        BTCChatFactory factory = new BTCChatFactory();
        ChatMessage chat = factory.newContentSharingItem(chatId, shareContent.getTitle(),
                shareContent.getCaption(), shareContent.getThumbUrl(), shareContent.getUrl(), shareContent.getServiceId(), shareContent.isVideo());
        // The factory may return null; that message is skipped without notice and the success
        // toast below still appears.
        if (chat != null) {
            BBClubChatProxyManager.getInstance().sendChat(chat);
        }

        // send also text (if any)
        String msg = ((String)value).trim();
        if (!TextUtils.isEmpty(msg)) {
            chat = factory.newTextItem(chatId, (String) value, new BBUserTagInfo[0]);
            if (chat != null) {
                BBClubChatProxyManager.getInstance().sendChat(chat);
            }
        }

        // show sent success
        ToastManager.getInstance().showToastWithLog(ResourceHelper.getString(R.string.label_sent_successfully));
        host.view.finishActivity();
    }
}
