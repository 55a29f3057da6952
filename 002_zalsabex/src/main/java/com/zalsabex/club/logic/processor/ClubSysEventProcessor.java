/*
 * Dispatches club system events pushed by the server. Each parsed event that has an event code
 * first has its chat record removed from the local club chat table. When a row was removed, the
 * club's in-memory chat store drops the message, that store's unread count is lowered by the
 * number of rows removed, and a chat refresh is posted. The event then goes to the sub-processor
 * registered for its code. The club and message id are acknowledged even when no sub-processor
 * matches. Events that fail to parse or lack a code are neither handled nor acknowledged.
 */
package com.zalsabex.club.logic.processor;

import com.zalsabex.club.logic.processor.sysevent.ClubApprovedEventProcessor;
import com.zalsabex.club.logic.processor.sysevent.ClubCreatedEventProcessor;
import com.zalsabex.club.logic.processor.sysevent.ClubDeleteEventProcessor;
import com.zalsabex.club.logic.processor.sysevent.ClubNewOwnerEventProcessor;
import com.zalsabex.club.logic.processor.sysevent.ClubRejectedEventProcessor;
import com.zalsabex.club.logic.processor.sysevent.ClubUpdateApprovedEventProcessor;
import com.zalsabex.club.logic.processor.sysevent.ClubUpdateEventProcessor;
import com.zalsabex.club.logic.processor.sysevent.ClubUpdateRejectedEventProcessor;
import com.zalsabex.club.logic.processor.sysevent.ClubUpdateSubmitedEventProcessor;
import com.zalsabex.club.logic.processor.sysevent.InviteJoinEventProcessor;
import com.zalsabex.club.logic.processor.sysevent.JoinApprovedEventProcessor;
import com.zalsabex.club.logic.processor.sysevent.JoinRequestEventProcessor;
import com.zalsabex.club.logic.processor.sysevent.JoinRequestSubmittedEventProcessor;
import com.zalsabex.club.manager.BBClubChatProxyManager;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.protocol.ClubSysEvent;
import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.ILoggingAPI;
import com.zalsabex.game.logic.processors.AbstractTCPProcessor;
import com.veltenex.chat.ChatListStore;
import com.veltenex.chat.ChatStoreManager;
import com.veltenex.eventbus.core.DataEvent;
import com.veltenex.eventbus.core.EventCenter;
import com.veltenex.eventbus.core.PostMode;
import com.veltenex.media.UnreadManager;
import com.veltenex.media.MessageParser;

import java.util.HashMap;

public class ClubSysEventProcessor extends AbstractTCPProcessor {
    public static final String CMD_TAG = ".CLUBSYSEVENT";
    ILoggingAPI mLogger = ApiManager.getInstance().getLoggingAPI();
    /**
     * Maps event codes to their handlers. It is filled once in the constructor and only read
     * afterwards.
     */
    private final HashMap<Integer, SystemEventProcessor> mSubProcessorMap = new HashMap<Integer, SystemEventProcessor>();

    public ClubSysEventProcessor() {
        registerSubProcessors();
    }

    public int getCommand() {
        return 0x0011;
    }

    public void processLogic(byte[] data, int offset, int length) {
        ClubSysEvent event = (ClubSysEvent) MessageParser.parser.parseFrom(data, offset, length, ClubSysEvent.class);
        if (event != null && event.EventCode != null) {
            //delete event message record from local table
            int rowsAffect = DatabaseManager.getInstance().getClubChatInfoDao().remove(event.MsgId);
            // The chat store and unread counter are touched only for a message that was stored
            // locally. For example, one removed row lowers the unread count by one.
            if (rowsAffect > 0) {
                ChatListStore chatListStore = ChatStoreManager.getInstance().getClubStore(event.ClubId);
                //delete new message in the chat screen
                chatListStore.delete(event.MsgId);
                UnreadManager.getInstance().addCount(chatListStore.getKey(), -rowsAffect);
                EventCenter.post("ui_chat_refresh", new DataEvent(), PostMode.MODE_DEFAULT);
            }

            // A code with no registered handler is skipped, but it is still acknowledged below.
            SystemEventProcessor subProcessor = mSubProcessorMap.get(event.EventCode);
            if (subProcessor != null) {
                subProcessor.process(event);
            }
            //Send Ack back to server
            BBClubChatProxyManager.getInstance().ackChat(event.ClubId, event.MsgId);
        }
    }

    /**
     * Codes are registered out of numeric order. Each of 1 through 13 maps to exactly one handler,
     * and a repeated put would replace the earlier entry for that code.
     */
    private void registerSubProcessors() {
        mSubProcessorMap.put(1, new ClubCreatedEventProcessor());
        mSubProcessorMap.put(2, new ClubApprovedEventProcessor());
        mSubProcessorMap.put(3, new ClubRejectedEventProcessor());

        mSubProcessorMap.put(11, new ClubUpdateSubmitedEventProcessor());
        mSubProcessorMap.put(4, new ClubUpdateApprovedEventProcessor());
        mSubProcessorMap.put(9, new ClubUpdateEventProcessor());
        mSubProcessorMap.put(5, new ClubUpdateRejectedEventProcessor());

        mSubProcessorMap.put(10, new ClubDeleteEventProcessor());

        mSubProcessorMap.put(7, new JoinRequestEventProcessor());
        mSubProcessorMap.put(12, new JoinRequestSubmittedEventProcessor());
        mSubProcessorMap.put(6, new JoinApprovedEventProcessor());
        mSubProcessorMap.put(8, new InviteJoinEventProcessor());

        mSubProcessorMap.put(13, new ClubNewOwnerEventProcessor());
    }

}
