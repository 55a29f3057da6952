/*
 * Send callback used when chat content is shared. It maps the type code to the matching chat view
 * send method. Code 0 sends text, 1 resends an image with the text stored at construction, 6 sends
 * a game share and 7 a game image. Codes 9 and 10 send a share link plus an optional caption. Any
 * other code sends nothing.
 */
package com.zalsabex.ui.view.chat;

import android.text.TextUtils;

import com.zalsabex.ui.view.chat.share.ChatSendListener;
import com.veltenex.model.SendItem;
import com.veltenex.chat.item.GameImageItem;
import com.veltenex.chat.item.GameShareItem;
import com.veltenex.chat.item.GameUrlShareItem;
import com.veltenex.chat.item.LinkItem;

final class MessageActionListener implements ChatSendListener {
	final BTChatView chatView;
    final String text;
    MessageActionListener(BTChatView chatView, String text) {
        this.chatView = chatView;
        this.text = text;
    }

    @Override
    public final void onSend(Object dataItem, int type) {
        switch (type) {
        case 0:
            chatView.sendText((String) dataItem);
            break;

        case 1:
            // The constructor's text goes along with the resent image; it is the only case that
            // uses that field.
            chatView.resendImage((SendItem) dataItem, text);
            break;

        case 6:
            chatView.sendGameShare((GameShareItem) dataItem);
            break;

        case 7:
            chatView.sendGameImage((GameImageItem) dataItem);
            break;

        case 9:
            {
                LinkItem item = (LinkItem)dataItem;
                String caption = item.getExtraInfo();
                chatView.sendShareLink(item.getTitle(), item.getCaption(),
                                         item.getThumbUrl(), item.getUrl(),
                                         item.getServiceId(), item.isVideo());
                // The caption follows the link as a separate message. It is skipped only when null
                // or empty, so a whitespace-only caption is still sent.
                if (!TextUtils.isEmpty(caption)) {
                    chatView.sendText(caption);
                }
            }
            break;

        case 10:
            {
                GameUrlShareItem item = (GameUrlShareItem)dataItem;
                String caption = item.getExtraText();
                chatView.sendShareLink(item.getTitle(), item.getCaption(),
                                         item.getThumbUrl(), item.getUrl(),
                                         item.getServiceId(), item.getGameInfo());
                if (!TextUtils.isEmpty(caption)) {
                    chatView.sendText(caption);
                }
            }
            break;
        }

        // Queued after every code, including unmatched ones such as 2 where nothing was sent, so
        // the success popup always appears.
        chatView.post(new SentSuccessPopupRunnable(chatView));
    }
    
}
