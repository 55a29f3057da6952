/*
 * Singleton that routes outgoing chat messages by metatag and wires incoming chat and
 * acknowledgment events to their listeners. Each send path first checks that the peer is a buddy
 * or a service; otherwise the message is saved with state 3 and nothing is sent. Screenshot, text
 * and forum-share messages go straight into ChatSendQueue. Voice notes, images and game media
 * first pass through loaders or uploads, whose retry callbacks repeat the same step after delayMs.
 * Every such step passes isRecent, which both gates the step and marks a stale message failed.
 */
package com.veltenex.chat2;

import com.veltenex.bean.BBBuddyIdInfo;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.chat3.MessageCodec;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.loop.MainThread;
import com.veltenex.loop.WorkerTasks;
import com.veltenex.media.ChatMessageManager;
import com.veltenex.media.ChatSendQueue;
import com.veltenex.media.NotificationHelper;
import com.veltenex.media.StoragePaths;
import com.veltenex.media.ThumbUploadListener;
import com.veltenex.media.UserInfoManager;
import com.veltenex.media.VoiceNoteManager;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.download.UploadManager;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.util.TimeUtils;

public final class ChatMessageDispatcher
{
    /**
     * Delay passed to WorkerTasks.postDelayed by ChatRetryTask, ChatFileSendTask and
     * ChatVoiceRetryTask before they rerun an upload or a voice load.
     */
    static int delayMs = 5000;
    private static ChatMessageDispatcher instance = new ChatMessageDispatcher();
    /**
     * Set once by registerListeners. Nothing here clears it, so the three subscriptions are made
     * at most once.
     */
    private boolean registered;
    private MainThreadSubscriber chatArrivedListener;
    private MainThreadSubscriber chatServerAckListener;
    private MainThreadSubscriber remoteChatAckListener;

    private ChatMessageDispatcher()
    {
        this.chatArrivedListener = new ChatArrivedListener(this);
        this.chatServerAckListener = new ChatAckListener(this);
        this.remoteChatAckListener = new ChatRemoteAckListener(this);
        this.registered = false;
    }

    // Shows a notification for a buddy's message; the sender's info is requested first when it is not cached.
    void showNotification(BBChatMsgInfo chatMsg)
    {
        // Service users, vcall and screenshot metatags, and a zero fromId never get a
        // notification.
        if ((!chatMsg.getUserInfo().isService()) && (!chatMsg.getMetatag().startsWith("vcall"))
            && (!chatMsg.getMetatag().startsWith("screenshot")) && (chatMsg.getFromId() != 0))
        {
            if (BuddyCache.getInstance().getBuddy(chatMsg.getUserId()) == null)
            {
                UserInfoManager.getInstance().requestUserInfo(chatMsg.getUserId(), new ChatMessageDeliveryTask(this, chatMsg));
            }
            else if (chatMsg != null)
            {
                BBBuddyIdInfo buddy = BuddyCache.getInstance().getBuddy(chatMsg.getUserId());
                // A cached buddy is notified only when its option is 0; any other option
                // suppresses the notification.
                if ((buddy != null) && (buddy.getOption() == 0)) NotificationHelper.getInstance().notifyChatMessage(chatMsg);
            }
        }
    }

    /**
     * Uploads the stored image file for imageId with a FileUploadEvent whose retry task reruns
     * this method after delayMs. A stale message returns at once and is marked failed by isRecent.
     */
    void uploadImage(BBChatMsgInfo chatMsg, String imageId)
    {
        if (!isRecent(chatMsg)) return;

        String imagePath = StoragePaths.getInstance().getImagePath(imageId);
        ChatRetryTask retryTask = new ChatRetryTask(this, chatMsg, imageId);
        FileUploadEvent upListen = new FileUploadEvent(chatMsg, imageId, retryTask);
        UploadManager.getInstance().uploadString(imageId, imagePath, upListen);
    }

    /**
     * Uploads the thumbnail bytes under thumbId. The listener carries ChatFileSendTask, which
     * retries this call, and ChatBytesSendTask, which continues with the full image.
     */
    void uploadThumbnail(BBChatMsgInfo chatMsg, String thumbId, byte[] thumbData, String imageId, byte[] imageData)
    {
        if (!isRecent(chatMsg)) return;

        ChatFileSendTask retryTask = new ChatFileSendTask(this, chatMsg, thumbId, thumbData, imageId, imageData);
        ChatBytesSendTask imageTask = new ChatBytesSendTask(this, imageData, chatMsg, imageId);
        UploadManager.getInstance().uploadBytes(thumbId, thumbData, new ThumbUploadListener(retryTask, imageTask));
    }

    /**
     * Opens the chat list for message-center messages. Otherwise it opens the sender's chat unless
     * fromId is 0 or the metatag starts with screenshot. A null message does nothing.
     */
    public static void updateUnread(BBChatMsgInfo chatMsg)
    {
        if (chatMsg != null)
        {
            if (chatMsg.isGameMessageCenterMessage()) ChatMessageManager.getInstance().openChatList();
            else if ((chatMsg.getFromId() != 0) && (!chatMsg.getMetatag().startsWith("screenshot")))
                ChatMessageManager.getInstance().openChat(chatMsg.getUserId());
        }
    }

    public static ChatMessageDispatcher getInstance()
    {
        return instance;
    }

    /**
     * Routes a plain send. An exact screenshot metatag is queued with the user's info but not
     * saved. vn is saved and then loaded as a voice note. Any other metatag is saved and queued.
     */
    public final void dispatchMessage(int userId, BBChatMsgInfo chatMsg)
    {
        if ((BuddyCache.getInstance().isBuddy(userId)) || (BuddyCache.getInstance().isService(userId)))
        {
            if ("screenshot".equals(chatMsg.getMetatag()))
            {
                chatMsg.setUserInfo(UserInfoManager.getInstance().getUserInfo(userId));
                ChatSendQueue.getInstance().push(chatMsg.getMsgid(), chatMsg);
            }
            else
            {
                ChatMessageManager.getInstance().saveMessage(userId, chatMsg);
                if ("vn".equals(chatMsg.getMetatag()))
                {
                    // For vn the message is not pushed here; ChatStoreTask, given to the voice
                    // loader, pushes it on the main thread when run.
                    String name = MessageCodec.parseVoiceName(chatMsg.getContent());
                    handleVoiceMessage(name, chatMsg);
                }
                else
                {
                    ChatSendQueue.getInstance().push(chatMsg.getMsgid(), chatMsg);
                }
            }
        }
        else
        {
            // Peers that are neither buddies nor services get the message saved with state 3, and
            // it is never queued.
            chatMsg.setState(3);
            ChatMessageManager.getInstance().saveMessage(userId, chatMsg);
        }
    }
    /**
     * Loads the voice note by name with two tasks: ChatVoiceRetryTask, which calls this method
     * again after delayMs, and ChatStoreTask, which queues the message. A stale message skips the
     * load.
     */
    void handleVoiceMessage(String voiceName, final BBChatMsgInfo chatMsg)
    {
        if (!isRecent(chatMsg)) return;
        VoiceNoteManager.getInstance().loadVoiceNote(voiceName, new ChatVoiceRetryTask(this, chatMsg, voiceName), new ChatStoreTask(this,chatMsg), null);
    }

    /**
     * fake skips saveMessage in both branches. Only metatag img posts a MediaSendTask with
     * isCompress to the worker. A stale message returns before anything is saved.
     */
    public final void handleImageMessage(boolean isCompress, int userId, final BBChatMsgInfo chatMsg, boolean fake)
    {
        if ((BuddyCache.getInstance().isBuddy(userId)) || (BuddyCache.getInstance().isService(userId)))
        {
            if (!isRecent(chatMsg)) return;

            if (!fake) ChatMessageManager.getInstance().saveMessage(userId, chatMsg);

            if (chatMsg.getMetatag().equals("img"))
            {
                MediaSendTask task = new MediaSendTask(this,chatMsg, isCompress);
                WorkerTasks.getInstance().post(task);
            }
        }
        else
        {
            chatMsg.setState(3);
            UserDatabase.getInstance().chatDao.save(chatMsg);
            if (!fake) ChatMessageManager.getInstance().saveMessage(userId, chatMsg);
        }
    }

    /**
     * Works like handleImageMessage but has no isRecent check; metatag game.formatted posts a
     * FetchBytesTask that uses thumbUrl.
     */
    public final void handleGameFormattedMessage(int userId, final BBChatMsgInfo chatMsg, String thumbUrl, boolean fake)
    {
        if ((BuddyCache.getInstance().isBuddy(userId)) || (BuddyCache.getInstance().isService(userId)))
        {
            if (!fake) ChatMessageManager.getInstance().saveMessage(userId, chatMsg);

            if (chatMsg.getMetatag().equals("game.formatted"))
            {
                FetchBytesTask task = new FetchBytesTask(this,thumbUrl, chatMsg);
                WorkerTasks.getInstance().post(task);
            }
        }
        else
        {
            chatMsg.setState(3);
            UserDatabase.getInstance().chatDao.save(chatMsg);
            if (!fake) ChatMessageManager.getInstance().saveMessage(userId, chatMsg);
        }
    }

    /**
     * Static, so it uses no dispatcher state. The message is saved in both branches, and only
     * metatag forum.share gets user info attached and is queued.
     */
    public static void handleForumShareMessage(int userId, final BBChatMsgInfo chatMsg, boolean fake)
    {
        if ((BuddyCache.getInstance().isBuddy(userId)) || (BuddyCache.getInstance().isService(userId)))
        {
            ChatMessageManager.getInstance().saveMessage(userId, chatMsg);

            if (chatMsg.getMetatag().equals("forum.share"))
            {
                chatMsg.setUserInfo(UserInfoManager.getInstance().getUserInfo(userId));
                ChatSendQueue.getInstance().push(chatMsg.getMsgid(), chatMsg);
            }
        }
        else
        {
            chatMsg.setState(3);
            ChatMessageManager.getInstance().saveMessage(userId, chatMsg);
        }
    }

    /**
     * Metatag game.image posts a ChatKeyedSendTask that reads the thumbnail for msgId and the
     * image for imgPath, then uploads both through uploadThumbnail.
     */
    public final void handleGameImageMessage(int userId, final BBChatMsgInfo chatMsg, String msgId, String imgPath, boolean fake)
    {
        if ((BuddyCache.getInstance().isBuddy(userId)) || (BuddyCache.getInstance().isService(userId)))
        {
            if (!fake) ChatMessageManager.getInstance().saveMessage(userId, chatMsg);

            if (chatMsg.getMetatag().equals("game.image"))
            {
                ChatKeyedSendTask task = new ChatKeyedSendTask(this,msgId, imgPath, chatMsg);
                WorkerTasks.getInstance().post(task);
            }
        }
        else
        {
            chatMsg.setState(3);
            UserDatabase.getInstance().chatDao.save(chatMsg);
            if (!fake) ChatMessageManager.getInstance().saveMessage(userId, chatMsg);
        }
    }

    /**
     * Subscribes the arrival listener to chat_arrived, ChatRemoteAckListener to remote_chat_ack
     * and ChatAckListener to chat_server_ack; repeated calls do nothing.
     */
    public final void registerListeners()
    {
        if (this.registered) return;

        this.registered = true;
        EventBus2.getInstance().subscribe("chat_arrived", this.chatArrivedListener);
        EventBus2.getInstance().subscribe("remote_chat_ack", this.remoteChatAckListener);
        EventBus2.getInstance().subscribe("chat_server_ack", this.chatServerAckListener);
    }

    /**
     * Saves the message with state 3 and fires getChatMsgStateChanged only if existsById finds its
     * msgid and its state is neither 1 nor 2; otherwise the message is left untouched.
     */
    public static void storeUnsentMessage(BBChatMsgInfo chatMsg)
    {
        boolean exists = UserDatabase.getInstance().buddyOps.existsById(chatMsg.getMsgid());
        boolean isSent = chatMsg.getState() == 1 || chatMsg.getState() == 2;

        if ((exists) && (!isSent))
        {
            chatMsg.setState(3);
            UserDatabase.getInstance().chatDao.save(chatMsg);
            ChatEvents.getInstance().getChatMsgStateChanged().fire(chatMsg);
        }
    }

    /**
     * Returns false for null and for a timestamp more than 600 away from
     * TimeUtils.getCurrentSeconds in either direction. Example: now 10000 and timestamp 9300
     * differ by 700, so the message is stale.
     */
    final boolean isRecent(final BBChatMsgInfo chatMsg)
    {
        if(chatMsg == null) return false;

        boolean isRecent = Math.abs(TimeUtils.getCurrentSeconds() - chatMsg.getTimestamp()) <= 600L;
        if(!isRecent) {
            // A stale message is marked state 4 and saved on the main thread, so callers only need
            // to return.
            MainThread.getInstance().post(new ChatFailedStoreTask(this,chatMsg));
            return false;
        }
        return true;
    }
}
