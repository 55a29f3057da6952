/*
 * Sends a shared link, then any typed note, as one-to-one messages to the first selected contact.
 * Each message is announced on the event bus so local-chat listeners see it. It then shows a
 * success toast and closes the screen.
 */
package com.zalsabex.ui.view.chat.create;

import android.text.TextUtils;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.chat.share.ChatSendListener;
import com.zalsabex.ui.view.contact.item.BuddyItem;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.chat.item.LinkItem;
import com.veltenex.chat2.ChatMessageDispatcher;
import com.veltenex.chat3.MessageCodec;
import com.veltenex.chat3.MessageIdGenerator;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.util.ResourceHelper;

import java.util.List;

/**
* send shared content message to chat as local
*/
final class LocalChatSender implements ChatSendListener {
    final BTChatCreateView view;
    final LinkItem shareContent;
    /**
     * Raw list whose first element must be a BuddyItem. Only that contact receives the messages,
     * and an empty list throws on get(0).
     */
    final List contacts;

    LocalChatSender(BTChatCreateView view, LinkItem shareContent, List contacts) {
        this.view = view;
        this.shareContent = shareContent;
        this.contacts = contacts;
    }

    @Override
    public void onSend(Object value, int mode) {
        // send content sharing msg
        BBChatMsgInfo msgInfo = MessageCodec.createUrlMsg(Long.valueOf(MessageIdGenerator.getInstance().generateId()), shareContent.getTitle(),
                shareContent.getCaption(), shareContent.getThumbUrl(), shareContent.getUrl(), shareContent.getServiceId(), shareContent.isVideo());
        ChatMessageDispatcher.getInstance().dispatchMessage(((BuddyItem) contacts.get(0)).getBuddyInfo().getUserId(), msgInfo);
        BusEvent busEvent = new BusEvent(msgInfo);
        // Posted after dispatch under the "local_chat_arrived" key, once per message, so a link
        // plus a note produces two events.
        EventBus2.getInstance().post("local_chat_arrived", busEvent);

        // send also text (if any)
        String msg = ((String)value).trim();
        if (!TextUtils.isEmpty(msg)) {
            msgInfo = MessageCodec.createTextMsg(Long.valueOf(MessageIdGenerator.getInstance().generateId()), (String) value);
            ChatMessageDispatcher.getInstance().dispatchMessage(((BuddyItem) contacts.get(0)).getBuddyInfo().getUserId(), msgInfo);
            busEvent = new BusEvent(msgInfo);
            EventBus2.getInstance().post("local_chat_arrived", busEvent);
        }

        // show sent success
        ToastManager.getInstance().showToastWithLog(ResourceHelper.getString(R.string.label_sent_successfully));
        view.finishActivity();
    }
}
