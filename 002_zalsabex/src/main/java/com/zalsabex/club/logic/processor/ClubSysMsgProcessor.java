/*
 * Dispatches club system messages pushed by the server to handlers keyed by message code, which
 * are registered once in the constructor. A message that parses and carries a code is passed to
 * its handler if one exists, then acknowledged by club id and message id. Unknown codes are
 * acknowledged without being handled. Messages that fail to parse or lack a code get no
 * acknowledgement.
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
import com.veltenex.media.MessageParser;

import java.util.HashMap;

public class ClubSysMsgProcessor extends AbstractTCPProcessor {
    public static final String CMD_TAG = ".CLUB_SYS_MSG";
    /**
     * Codes 1 through 7 each map to one handler. The map is only read after construction.
     */
    private final HashMap<Integer, SystemMessageProcessor> mSubProcessorMap = new HashMap<Integer, SystemMessageProcessor>();

    public ClubSysMsgProcessor() {
        registerSubProcessors();
    }

    public int getCommand() {
        return 0x0010;
    }

    public void processLogic(byte[] data, int offset, int length) {
        ClubSysMsg clubSysMsg = MessageParser.parser.parseFrom(data, offset, length, ClubSysMsg.class);

        if (clubSysMsg != null && clubSysMsg.MsgCode != null) {
            // A code outside 1 to 7 finds no handler, so the message is skipped and only
            // acknowledged.
            SystemMessageProcessor subProcessor = mSubProcessorMap.get(clubSysMsg.MsgCode);
            if (subProcessor != null) {
                subProcessor.process(clubSysMsg);
            }
            //Send Ack back to server
            BBClubChatProxyManager.getInstance().ackChat(clubSysMsg.ClubId, clubSysMsg.MsgId);
        }
    }

    private void registerSubProcessors() {
        mSubProcessorMap.put(1, new JoinClubMessageProcessor());
        mSubProcessorMap.put(2, new LeftClubMessageProcessor());
        mSubProcessorMap.put(3, new SetAdminMessageProcessor());
        mSubProcessorMap.put(4, new UnsetAdminMessageProcessor());
        mSubProcessorMap.put(5, new ClubDeleteMessageProcessor());
        mSubProcessorMap.put(6, new ClubUpdateMessageProcessor());
        mSubProcessorMap.put(7, new ClubNewOwnerMessageProcessor());
    }

}
