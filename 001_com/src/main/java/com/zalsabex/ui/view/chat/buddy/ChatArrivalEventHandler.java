/*
 * Handles a chat message arriving on the event bus while the buddy chat list exists. For a message
 * that belongs to the open chat, it builds a cell. If the user has scrolled up, it fires an
 * incoming-message popup with the sender's display name. Otherwise, if this chat is the active
 * one, it schedules a reload. It then always loads messages, and forwards the sub metatag of
 * "text.r" type-0 messages as a keyword event.
 */
package com.zalsabex.ui.view.chat.buddy;

import android.text.TextUtils;
import android.util.Pair;

import com.zalsabex.ui.view.chat.cell.buddy.BuddyCell;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.media.ActiveIdHolder;
import com.veltenex.media.UserInfoManager;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.util.AppLog;

final class ChatArrivalEventHandler extends MainThreadSubscriber {
    final BuddyChatViewHost chat;

    ChatArrivalEventHandler(BuddyChatViewHost host) {
        this.chat = host;
    }

    @Override // com.veltenex.event.bus.MainThreadSubscriber
    public final void onEvent(BusEvent event) {
        // Without an event or a list view nothing runs, so the reminder is not removed in those
        // cases.
        if (event != null && this.chat.listView != null) {
            AppLog.debug("onChatArrival in chat=============");
            this.chat.removeReminder();
            BBChatMsgInfo message = (BBChatMsgInfo) event.data;
            if (this.chat.userId == message.getUserId()) {
                String metaTag = message.getMetatag();
                BuddyCell cell = ChatCellFactory.getInstance().createCell(metaTag, message);
                // True when the last visible row is more than one row above the final row. For
                // example, with 20 adapter rows a last visible position of 17 gives 17 < 18, which
                // takes the popup path, while 18 takes the reload path.
                boolean isMessageInListFull = this.chat.listView.getLastVisiblePosition() < this.chat.listView.getAdapter().getCount() + (-2);
                // A fromId of 0 skips the popup even when scrolled up.
                if (isMessageInListFull && message.getFromId() != 0) {
                    BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(message.getFromId());
                    ChatEvents.getInstance().getIncomingMsgPopupRequired().fire(new Pair(userInfo.getDisplayName(), cell.getCellData()));
                } else if (ActiveIdHolder.getInstance().isCurrent(this.chat.userId)) {
                    this.chat.scheduleReload();
                }
                this.chat.loadMessages();
                if ("text.r".equals(metaTag) && message.getType() == 0) {
                    String text = message.getSubMetaTag();
                    if (!TextUtils.isEmpty(text)) {
                        ChatEvents.getInstance().getKeywordArrival().fire(text);
                    }
                }
            }
        }
    }
}
