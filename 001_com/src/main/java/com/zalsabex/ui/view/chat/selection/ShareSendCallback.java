/*
 * Completes a back-to-browser share once the ChatSender reports a send, posting the copied link,
 * and the user's text if any, to the session named by the pair. The pair's first element picks the
 * path. One-to-one chats go through ChatMessageDispatcher plus a local_chat_arrived bus event, and
 * discussions go through DiscussionChatManager. Every other key is treated as a club and sent
 * through the club chat proxy. Each path ends with a success toast and finishing the activity.
 */
package com.zalsabex.ui.view.chat.selection;

import android.text.TextUtils;
import android.util.Pair;

import com.zalsabex.app.mm.R;
import com.zalsabex.club.manager.BBClubChatProxyManager;
import com.zalsabex.club.util.BTCChatFactory;
import com.zalsabex.ui.view.chat.share.ChatSendListener;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.bean.BBDiscussionChatMsgInfo;
import com.veltenex.bean.BBUserTagInfo;
import com.veltenex.chat.ChatMessage;
import com.veltenex.chat.ChatSender;
import com.veltenex.chat.item.LinkItem;
import com.veltenex.chat2.ChatMessageDispatcher;
import com.veltenex.chat2.DiscussionChatManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.media.MessageParser;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.chat3.MessageCodec;
import com.veltenex.chat3.MessageIdGenerator;
import com.veltenex.util.ResourceHelper;

final class ShareSendCallback implements ChatSendListener
{
    final SessionSelectionHandler host;
    /**
     * First element is the session kind, second the Long id chosen in the selection list.
     */
    final Pair pair;
    final LinkItem session;
    
    ShareSendCallback(final SessionSelectionHandler host, final Pair pair, final LinkItem session)
    {
        this.host = host;
        this.pair = pair;
        this.session = session;
    }
    
    @Override
    public final void onSend(final Object message, int serverTime)
    {
        // message carries the user's text to go with the link; it is cast to String in the chat
        // and discussion branches.
        if (pair.first == "chat")
        {
            BBChatMsgInfo msgInfo = null;
            // Each message takes its own id from MessageIdGenerator, so the link and text messages
            // stay distinct.
            msgInfo = MessageCodec.createUrlMsg(
                Long.valueOf(MessageIdGenerator.getInstance().nextId()),
                session.getTitle(), session.getCaption(), session.getThumbUrl(), session.getUrl(),
                session.getServiceId(), session.isVideo());
            
            // The boxed Long is unboxed and then narrowed to the int chat id the dispatcher takes.
            ChatMessageDispatcher.getInstance().dispatchMessage((int)(long)(Long) pair.second, msgInfo);
            
            BusEvent evt = new BusEvent(msgInfo);
            // Posting local_chat_arrived notifies bus subscribers of the message just dispatched.
            EventBus2.getInstance().post(
                "local_chat_arrived",
                evt);
            
            // Blank text is skipped: for a message of two spaces, trim gives an empty string, so
            // only the link is sent; the link always goes first.
            if (!TextUtils.isEmpty(((String) message).trim()))
            {
                BBChatMsgInfo msgText = MessageCodec.createTextMsg(
                    Long.valueOf(MessageIdGenerator.getInstance().nextId()),
                    (String) message);
                
                ChatMessageDispatcher.getInstance().dispatchMessage((int)(long)(Long) pair.second, msgText);
                
                BusEvent evtText = new BusEvent(msgText);
                EventBus2.getInstance().post(
                    "local_chat_arrived",
                    evtText);
            }

            ToastManager.getInstance().showToastWithLog(ResourceHelper.getString(R.string.label_sent_successfully));
            host._getHostView().getActivity().finish();
        }
        else if (pair.first ==  "discussion")
        {
            // Discussion messages are built by MessageParser with the Long id as is, with no
            // narrowing.
            BBDiscussionChatMsgInfo info = MessageParser.buildUrlMessage(
                (Long) pair.second, session.getTitle(), session.getCaption(),
                session.getThumbUrl(), session.getUrl(), session.getServiceId(),
                session.isVideo());
            
            DiscussionChatManager.getInstance().sendDiscussionMessage(info);
            
            if (!TextUtils.isEmpty(((String) message).trim()))
            {
                BBDiscussionChatMsgInfo infoMeta = MessageParser.buildTextMessage(((Long) pair.second), (String) message);
                DiscussionChatManager.getInstance().sendDiscussionMessage(infoMeta);
            }
            
            ToastManager.getInstance().showToastWithLog(ResourceHelper.getString(R.string.label_sent_successfully));
            host._getHostView().getActivity().finish();
        }
        else
        {
            
            // Any first element other than chat or discussion lands here.
            Long clubId = (Long) pair.second;
            // On a null id the screen finishes and nothing is sent.
            if (clubId == null)
            {
                ToastManager.getInstance().showToastWithLog(ResourceHelper.getString(R.string.label_web_url_fail));
                host._getHostView().getActivity().finish();
                return;
            }
            
            String title = session.getTitle();
            String description = session.getCaption();
            String imageUrl = session.getThumbUrl();
            String url = session.getUrl();
            int serviceId = session.getServiceId();
            Boolean isVideo = session.isVideo();
            
            BTCChatFactory factory = new BTCChatFactory();
            // When the proxy is null, no item is sent.
            ChatSender sender = BBClubChatProxyManager.getInstance();
            
            ChatMessage urlItem = factory.newContentSharingItem(clubId, title, description, imageUrl, url, serviceId, isVideo);
            if (sender != null)
            {
                sender.sendChat(urlItem);
            }
            
            // Unlike the other branches, message is type-checked here, so a non-String message
            // sends only the link.
            if (message instanceof String && !TextUtils.isEmpty(((String) message).trim()))
            {
                // An empty tag array means the text carries no user tags.
                final BBUserTagInfo[] NONE_TAG = {};
                
                ChatMessage textItem = factory.newTextItem(clubId, (String) message, NONE_TAG);
                
                if (textItem != null && sender != null)
                {
                    // Reached only when both textItem and sender are non-null.
                    sender.sendChat(textItem); // send text chat
                }
            }
            
            ToastManager.getInstance().showToastWithLog(ResourceHelper.getString(R.string.label_sent_successfully));
            host._getHostView().getActivity().finish();
        }
    }
}
