/*
 * Reacts to new messages arriving for the presenter's session on the "grp_msg_show" and
 * "club_msg_arrival" bus topics. It builds a cell for the message to decide between a popup and an
 * auto-scroll, then either counts the message as unread when the list is hidden or rebuilds the
 * list and, for plain text, announces the message's keyword.
 */
package com.zalsabex.ui.view.chat.discussion;

import android.text.TextUtils;
import android.util.Pair;

import com.zalsabex.ui.view.chat.cell.base.MessageCell;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.chat.ChatMessage;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.util.AppLog;

final class ChatArrivalHandler extends MainThreadSubscriber {
    final DiscussionPresenter presenter;

    ChatArrivalHandler(DiscussionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onEvent(BusEvent event) {
        ChatMessage incoming = (ChatMessage) event.data;
        if (incoming.getId() == this.presenter.session.getId()) {
            AppLog.debug("discussion-user chat on chat arrival");
            // The cell is built only to read its data and model for the popup; it is not added to
            // the adapter here, because clearList rebuilds every cell from the session.
            MessageCell cell = CellViewFactory.createCell(incoming.getMetaTag(), incoming);
            int lastVisible = this.presenter.listView.getLastVisiblePosition();
            int count = this.presenter.listView.getAdapter().getCount();
            // the list is scrolled away from the newest messages
            boolean scrolledUp = lastVisible < count - 2;
            ChatMessage msg = (ChatMessage) cell.getData();
            BBUserInfo user = msg.getUserInfo();
            // A popup is fired only when scrolled up and the sender has a non-zero user id;
            // otherwise pendingScroll is set so the next clearList scrolls to the end.
            if (scrolledUp && user != null && user.getUserId().intValue() != 0) {
                ChatEvents.getInstance().getIncomingMsgPopupRequired().fire(new Pair(user.getDisplayName(), cell.getModel()));
            } else {
                this.presenter.pendingScroll = true;
            }
            // While the list is not shown, the session's unread count is raised instead of
            // rebuilding; the rebuild also consumes pendingScroll.
            if (this.presenter.listView != null && !this.presenter.listView.isShown()) {
                this.presenter.session.increaseUnread();
            } else {
                this.presenter.clearList();
                // The keyword event fires only for "text.r" messages of type 0 whose sub-meta-tag
                // is not empty.
                if ("text.r".equals(incoming.getMetaTag()) && incoming.getType() == 0) {
                    String keyword = incoming.getSubMetaTag();
                    if (!TextUtils.isEmpty(keyword)) {
                        ChatEvents.getInstance().getKeywordArrival().fire(keyword);
                    }
                }
            }
        }
    }
}
