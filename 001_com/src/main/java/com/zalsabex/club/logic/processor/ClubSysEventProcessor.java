/*
 * Handles command 17, club system events that also arrive as chat messages. Each parsed event with
 * an event code first has its chat message removed from the local club chat store. When rows were
 * removed, it also deletes the message from the club's chat session, lowers that club's unread
 * count and asks the UI to refresh. The event is then passed to the handler registered for its
 * code, and the message is acknowledged to the chat proxy whether or not a handler exists.
 */
package com.zalsabex.club.logic.processor;

import com.veltenex.event.bus.BusType;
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
import com.veltenex.chat.ChatSession;
import com.veltenex.chat.SessionManager;
import com.veltenex.media.UnreadManager;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.media.MessageParser;

import java.io.IOException;
import java.util.HashMap;

public class ClubSysEventProcessor extends AbstractTCPProcessor{
    public static final String CMD_TAG = ".CLUBSYSEVENT";
    ILoggingAPI mLogger = ApiManager.getInstance().getLoggingAPI();

    /**
     * Field initializers run before the constructor body, so mSubProcessorMap already exists, even
     * though it is declared further down.
     */
    public ClubSysEventProcessor(){
        registerSubProcessors();
    }

    @Override
    public int getCommand(){
        return 17; //CLUBSYSEVENT
    }

    @Override
    public void processLogic(byte[] data, int offset, int len) throws IOException{
        ClubSysEvent response = MessageParser.parser.parseFrom(data, offset, len, ClubSysEvent.class);
        // Events without an event code are ignored entirely, including the acknowledgement.
        if (response != null && response.EventCode != null) {

            // remove chat
            int count = DatabaseManager.getInstance().getClubChatInfoDao().remove(response.MsgId);
            if(count > 0){
                ChatSession entity = SessionManager.getInstance().getClubSession(response.ClubId);
                entity.delete(response.MsgId);
                // Passing the negative count lowers the unread counter, whose key is the club
                // prefix followed by the session id, by one per removed row.
                UnreadManager.getInstance().addCount(UnreadManager.clubPrefix + entity.getId(), -count);
                EventBus2.post("ui_chat_refresh", new BusEvent(), BusType.UI_BUS);
            }
            
            // Codes with no registered handler are skipped silently, but the message is still
            // acknowledged below.
            SystemEventProcessor processor = mSubProcessorMap.get(response.EventCode);
            if(processor != null){
                processor.process(response);
            }

            // The acknowledgement comes last, after the local removal and the handler, for every
            // event that passes the guard.
            BBClubChatProxyManager.getInstance().ackChat(response.ClubId, response.MsgId);
        }
    }

    private final HashMap<Integer, SystemEventProcessor> mSubProcessorMap = new HashMap<>();

    /**
     * Registers thirteen handlers, one for each event code from 1 to 13. The order of the put
     * calls does not matter for a HashMap.
     */
    private void registerSubProcessors(){
        mSubProcessorMap.put(1,  new ClubCreatedEventProcessor());
        mSubProcessorMap.put(2,  new ClubApprovedEventProcessor());
        mSubProcessorMap.put(3,  new ClubRejectedEventProcessor());
        mSubProcessorMap.put(11, new ClubUpdateSubmitedEventProcessor());
        mSubProcessorMap.put(4,  new ClubUpdateApprovedEventProcessor());
        mSubProcessorMap.put(9,  new ClubUpdateEventProcessor());
        mSubProcessorMap.put(5,  new ClubUpdateRejectedEventProcessor());
        mSubProcessorMap.put(10, new ClubDeleteEventProcessor());
        mSubProcessorMap.put(7,  new JoinRequestEventProcessor());
        mSubProcessorMap.put(12, new JoinRequestSubmittedEventProcessor());
        mSubProcessorMap.put(6,  new JoinApprovedEventProcessor());
        mSubProcessorMap.put(8, new InviteJoinEventProcessor());
        mSubProcessorMap.put(13, new ClubNewOwnerEventProcessor());
    }
}
