/*
 * Handles command 16, club system messages. Each parsed message with a message code goes to the
 * handler registered for that code, and is then acknowledged to the chat proxy by club id and
 * message id. Messages with no code are dropped without an acknowledgement.
 */
package com.zalsabex.club.logic.processor;

import com.zalsabex.club.logic.processor.sysmessage.ClubDeleteMessageProcessor;
import com.zalsabex.club.logic.processor.sysmessage.ClubNewOwnerMessageProcessor;
import com.zalsabex.club.logic.processor.sysmessage.ClubUpdateMessageProcessor;
import com.zalsabex.club.logic.processor.sysmessage.JoinClubMessageProcessor;
import com.zalsabex.club.logic.processor.sysmessage.LeftClubMessageProcessor;
import com.zalsabex.club.logic.processor.sysmessage.SetAdminMessageProcessor;
import com.zalsabex.club.logic.processor.sysmessage.UnsetAdminMessageProcessor;
import com.zalsabex.club.manager.BBClubChatProxyManager;
import com.zalsabex.club.protocol.ClubSysMsg;
import com.zalsabex.game.logic.processors.AbstractTCPProcessor;
import com.veltenex.protobuf.WireHelper;

import java.io.IOException;
import java.util.HashMap;

public class ClubSysMsgProcessor extends AbstractTCPProcessor {
    public static final String CMD_TAG = ".CLUB_SYS_MSG";

    /**
     * mSubProcessorMap is created by its field initializer before this body runs, so registration
     * here can fill it.
     */
    public ClubSysMsgProcessor(){
        registerSubProcessors();
    }

    @Override
    public int getCommand(){
        return 16; //CLUB_SYS_MSG
    }

    @Override
    public void processLogic(byte[] data, int offset, int len) throws IOException{
        ClubSysMsg response = (ClubSysMsg) WireHelper.wire.parseFrom(data, offset, len, ClubSysMsg.class);
        if (response != null && response.MsgCode != null) {

            // Unknown codes find no handler and only get the acknowledgement below.
            SystemMessageProcessor processor = mSubProcessorMap.get(response.MsgCode);
            if(processor != null){
                processor.process(response);
            }

            BBClubChatProxyManager.getInstance().ackChat(response.ClubId, response.MsgId);
        }
    }

    private final HashMap<Integer, SystemMessageProcessor> mSubProcessorMap = new HashMap<>();

    /**
     * Maps message codes 1 to 7 to one handler each.
     */
    private void registerSubProcessors(){
        mSubProcessorMap.put(1, new JoinClubMessageProcessor());
        mSubProcessorMap.put(2, new LeftClubMessageProcessor());
        mSubProcessorMap.put(3, new SetAdminMessageProcessor());
        mSubProcessorMap.put(4, new UnsetAdminMessageProcessor());
        mSubProcessorMap.put(5, new ClubDeleteMessageProcessor());
        mSubProcessorMap.put(6, new ClubUpdateMessageProcessor());
        mSubProcessorMap.put(7, new ClubNewOwnerMessageProcessor());
    }
}
