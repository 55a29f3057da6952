/*
 * Handles the bus event announcing that a discussion group was created; the event data is the new
 * group id as a Long. It shows a created toast, hides progress and stops the pending timeout. It
 * then does one of three things: shares the clipboard link into the group, opens the group with
 * forwarding on, or simply opens it. The screen is finished directly, or, when a link is shared,
 * from DiscussionChatSender once it sends.
 */
package com.zalsabex.ui.view.chat.create;

import android.content.Context;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.chat.BTChatActivity;
import com.zalsabex.ui.view.chat.share.ChatSendMode;
import com.zalsabex.ui.view.chat.share.ChatSender;
import com.veltenex.chat.item.LinkItem;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.loop.MainThread;
import com.veltenex.media.ClipboardHelper;
import com.veltenex.util.ResourceHelper;

final class GroupCreatedListener extends MainThreadSubscriber {
    final BTChatCreateView view;

    GroupCreatedListener(BTChatCreateView view) {
        this.view = view;
    }

    @Override
    public void onEvent(BusEvent busEvent) {
        // ignore the event once the request has timed out
        if (view.timeoutTask == null) {
            return;
        }
        Long id = ((Long) busEvent.data);
        ToastManager.getInstance().showToast(ResourceHelper.getString(R.string.hud_created_group_chat));
        view._hideOp();
        if (view.timeoutTask != null) {
            MainThread.getInstance().cancel(view.timeoutTask);
            // Clearing the field sends any later duplicate event into the early return above.
            view.timeoutTask = null;
        }
        if (view.isForwarding) {
            if (view.backToBrowser) {
                // Only a LinkItem is expected on the clipboard here; any other non-null object
                // would throw ClassCastException on the cast below.
                Object copiedValue = ClipboardHelper.getInstance().getCopiedValue();
                if (copiedValue != null) {
                    LinkItem shareContent = (LinkItem) copiedValue;
                    view.sendTask = new ChatSender(view, ChatSendMode.SEND_TO_CHAT);
                    view.sendTask.sendLink(shareContent, new DiscussionChatSender(this, id, shareContent));
                } else {
                    ToastManager.getInstance().showToastWithLog(ResourceHelper.getString(R.string.label_web_url_fail));
                    view.finishActivity();
                }
            } else {
                // The new group opens in forwarding mode, so the forwarded item is sent there.
                BTChatActivity.startDiscussionChat((Context) view.getActivity(), id.longValue(), true);
                view.finishActivity();
            }
        } else {
            BTChatActivity.openDiscussionChat((Context) view.getActivity(), id.longValue());
            view.finishActivity();
        }
    }
}
