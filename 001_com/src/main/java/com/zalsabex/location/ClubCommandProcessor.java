/*
 * Routes every club sub-command that arrives under command id 162 to its own handler. The
 * constructor fills the inherited processors table through registerProcessor, and receive reads
 * the first byte of each buffer as the sub-command, looks the handler up in that table and passes
 * it the remaining bytes. Sub-commands 21 and 16 are handled on the thread that calls receive.
 * Every other sub-command is wrapped in a ClubCommandRunnable and posted to MainThread, which
 * applies the same one-byte offset when the task runs.
 */
package com.zalsabex.location;

import com.zalsabex.club.logic.processor.BTClubAddMembersProcessor;
import com.zalsabex.club.logic.processor.BTClubChatOthersProcessor;
import com.zalsabex.club.logic.processor.BTClubChatSelfProcessor;
import com.zalsabex.club.logic.processor.BTClubCheckInProcessor;
import com.zalsabex.club.logic.processor.BTClubListProcessor;
import com.zalsabex.club.logic.processor.BTClubMemberListProcessor;
import com.zalsabex.club.logic.processor.BTClubMemberSetOptProcessor;
import com.zalsabex.club.logic.processor.BTClubQuitProcessor;
import com.zalsabex.club.logic.processor.BTClubRemoveMembersProcessor;
import com.zalsabex.club.logic.processor.BTClubSetAdminProcessor;
import com.zalsabex.club.logic.processor.BTFindClubPartitionProcessor;
import com.zalsabex.club.logic.processor.BTFindClubProcessor;
import com.zalsabex.club.logic.processor.BTGetMemberTitleProcessor;
import com.zalsabex.club.logic.processor.BTJoinClubProcessor;
import com.zalsabex.club.logic.processor.ClubDeleteProcessor;
import com.zalsabex.club.logic.processor.ClubGetYourListProcessor;
import com.zalsabex.club.logic.processor.ClubSysEventProcessor;
import com.zalsabex.club.logic.processor.ClubSysMsgProcessor;
import com.zalsabex.club.logic.processor.ClubTransferProcessor;
import com.zalsabex.club.logic.processor.ClubUpdateProcessor;
import com.zalsabex.club.logic.processor.CreatePoiProcessor;
import com.zalsabex.club.logic.processor.GetClubInfoProcessor;
import com.zalsabex.club.logic.processor.GetLevelRuleProcessor;
import com.zalsabex.club.logic.processor.MemberAcceptProcessor;
import com.zalsabex.club.logic.processor.QueryPoiProcessor;
import com.zalsabex.club.logic.processor.BTRecommendClubProcessor;
import com.zalsabex.club.logic.processor.UserHasClubProcessor;
import com.zalsabex.club.logic.processor.buzz.BuzzCommentCreateProcessor;
import com.zalsabex.club.logic.processor.buzz.BuzzCommentDeleteProcessor;
import com.zalsabex.club.logic.processor.buzz.BuzzCommentGetInfoProcessor;
import com.zalsabex.club.logic.processor.buzz.BuzzCommentGetListProcessor;
import com.zalsabex.club.logic.processor.buzz.BuzzPostCreateProcessor;
import com.zalsabex.club.logic.processor.buzz.BuzzPostDeleteProcessor;
import com.zalsabex.club.logic.processor.buzz.BuzzPostGetInfoProcessor;
import com.zalsabex.club.logic.processor.buzz.BuzzPostGetListProcessor;
import com.zalsabex.club.logic.processor.buzz.BuzzStickyUpdateProcessor;
import com.zalsabex.club.logic.processor.buzz.GetPublicBuzzSimpleProcessor;
import com.zalsabex.club.logic.processor.club.ClubCreateProcessor;
import com.zalsabex.club.logic.processor.club.ClubLimitProcessor;
import com.zalsabex.club.logic.processor.club.ClubSearchProcessor;
import com.zalsabex.club.logic.processor.sysmessage.ClubBuzzMessageProcessor;
import com.zalsabex.daily.DefaultClubProcessor;
import com.veltenex.callsignal.SubCommandHandler;
import com.veltenex.loop.MainThread;
import com.veltenex.protocol.CommandHandler;
import com.veltenex.util.AppLog;

/**
 * Has no fields of its own: the constructor sets the inherited processors table, and receive only
 * reads it.
 */
public final class ClubCommandProcessor
extends SubCommandHandler {

    /**
     * The command id this dispatcher reports to its base class; receive only sees buffers for this
     * id after the first byte has become the sub-command selector.
     */
    @Override
    public final int getId() {
        return 162;
    }
    
    /**
     * Handlers are only registered here, so any sub-command byte that none of them claims has no
     * table entry and is logged and dropped by receive. Registration order is kept as is, because
     * whether a later entry with the same id replaces an earlier one depends on registerProcessor.
     */
    public ClubCommandProcessor() {
        registerProcessor(new BTClubListProcessor());
        registerProcessor(new ClubCreateProcessor());
        registerProcessor(new GetClubInfoProcessor());
        registerProcessor(new BTClubQuitProcessor());
        registerProcessor(new ClubUpdateProcessor());
        registerProcessor(new BTFindClubProcessor());
        registerProcessor(new BTFindClubPartitionProcessor());
        registerProcessor(new BTJoinClubProcessor());
        registerProcessor(new ClubDeleteProcessor());
        registerProcessor(new ClubLimitProcessor());
        registerProcessor(new GetLevelRuleProcessor());
        registerProcessor(new ClubGetYourListProcessor());
        registerProcessor(new UserHasClubProcessor());
        registerProcessor(new ClubSearchProcessor());
        registerProcessor(new BTRecommendClubProcessor());
        
        
        registerProcessor(new ClubTransferProcessor());
        
        
        
        registerProcessor(new QueryPoiProcessor());
        registerProcessor(new CreatePoiProcessor());
        
        
        registerProcessor(new BTClubSetAdminProcessor());
        
        registerProcessor(new BTClubAddMembersProcessor());
        registerProcessor(new BTClubMemberListProcessor());
        registerProcessor(new BTClubRemoveMembersProcessor());
        registerProcessor(new BTClubMemberSetOptProcessor());
        registerProcessor(new MemberAcceptProcessor());
        
        
        registerProcessor(new ClubSysEventProcessor());
        
        registerProcessor(new ClubSysMsgProcessor());
        
        registerProcessor(new ClubBuzzMessageProcessor());
        
        registerProcessor(new BTClubChatSelfProcessor());
        registerProcessor(new BTClubChatOthersProcessor());
        
        registerProcessor(new BTClubCheckInProcessor());
        
        
        registerProcessor(new BuzzCommentGetInfoProcessor());
        registerProcessor(new BuzzCommentGetListProcessor());
        registerProcessor(new BuzzCommentDeleteProcessor());
        registerProcessor(new BuzzCommentCreateProcessor());
        
        registerProcessor(new BuzzPostDeleteProcessor());
        registerProcessor(new BuzzPostGetInfoProcessor());
        registerProcessor(new BuzzPostGetListProcessor());
        registerProcessor(new BuzzPostCreateProcessor());
        
        registerProcessor(new BTGetMemberTitleProcessor());
        
        registerProcessor(new DefaultClubProcessor());
        
        registerProcessor(new GetPublicBuzzSimpleProcessor());
        
        registerProcessor(new BuzzStickyUpdateProcessor());
    }

    @Override
    public final void receive(byte[] buffer, int length) {
        // Masking with 255 turns the signed Java byte into an unsigned index from 0 to 255, so a
        // byte of -1 selects entry 255 rather than a negative index.
        int currentByte = buffer[0] & 255;

        // The table entry can be null when no registered handler matches the byte; the next branch
        // handles that case.
        CommandHandler subProcessor = this.processors[currentByte];

        // An unknown sub-command is logged with its number and the packet is discarded, with no
        // error sent back.
        if (subProcessor == null) {
            AppLog.error("Can not get the sub command.%d", currentByte);
        }
        else {
            // Sub commands 21 and 16 run on the calling thread, the rest on the main thread
            switch (currentByte) {
            case 21:
            case 16:
                // Offset 1 and length - 1 skip the sub-command byte, so for a 10-byte buffer the
                // handler gets the 9 payload bytes starting at index 1.
                subProcessor.process(buffer, 1, length - 1);
                break;
            default:
                // The buffer reference is handed over as it is, with no copy, so its contents must
                // stay the same until the main thread runs the task. The offset is applied there,
                // in the runnable's run method.
                MainThread.getInstance().post(new ClubCommandRunnable(this, subProcessor, buffer, length));
            }
        }
    }
}
