/*
 * Handles discussion command 18, a vote status change. It adds a status-update chat message to the
 * discussion session and builds the vote's own chat message, which is shown unless the status is
 * 1. It stores the message id, discussion id and new status on the vote row and requests full vote
 * info for statuses 0 to 4. It then tells the discussion holder that the vote started or ended,
 * acknowledges the message, passes the chat to the chat manager and posts "vote_status_changed".
 */
package com.zalsabex.vote;

import Discussion.Vote.VoteChanged;

import com.zalsabex.discussion.DiscussionProcessor;
import com.veltenex.bean.BBDiscussionChatMsgInfo;
import com.veltenex.bean.BBVoteInfo;
import com.veltenex.callsignal.DiscussionSender;
import com.veltenex.chat.DiscussionChatItem;
import com.veltenex.chat.SessionManager;
import com.veltenex.chat2.DiscussionChatManager;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.discussion.DiscussionHolder;
import com.veltenex.discussion.DiscussionInfoManager;
import com.veltenex.discussion.DiscussionMessageManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.media.UiPrefs;
import com.veltenex.vote.VoteManager;
import com.veltenex.model.RequestId;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.util.AppLog;

import java.util.ArrayList;

public final class VoteStatusProcessor
extends DiscussionProcessor {

    @Override
    public final int getCommand() {
        return 18;
    }

    @Override
    public final void handle(byte[] array, int startPos, int length) {
        VoteChanged update = ProtoCodec.CursorCodec.parseFrom(array, startPos, length, VoteChanged.class);
        AppLog.debug("discussion vote status changed %s", update);

        BBDiscussionChatMsgInfo chatMsg = DiscussionMessageManager.getInstance().buildFromVoteUpdate(update);
        // The status-update message is added before the null check below, so it appears even when
        // no vote message can be built.
        SessionManager.getInstance().getDiscussionSession(chatMsg.getDiscussionid()).addChat(new DiscussionChatItem(chatMsg));

        // chatMsg now holds the vote's own message, and every later step uses this one.
        chatMsg = DiscussionMessageManager.getInstance().buildFromVote(update);

        if(chatMsg != null && update.Status.intValue() != 1) { // status 1: don't show the chat
            SessionManager.getInstance().getDiscussionSession(chatMsg.getDiscussionid()).addChat(new DiscussionChatItem(chatMsg));
        }

        // Without a vote message, handling stops with no vote row written, no acknowledgement and
        // no event.
        if(chatMsg == null) {
            return;
        }



        // A status change for a vote that has no stored row creates one, with only the message id,
        // discussion id and status set.
        BBVoteInfo vote = UserDatabase.getInstance().voteOps.getOrCreateVote(update.VoteId.intValue());

        vote.setChatMsgId(chatMsg.getMsgid());
        vote.setDiscussionID(chatMsg.getDiscussionid());

        if(update.Status.intValue() == 1) {
            // Status 1: remove the vote's chat message
            SessionManager.getInstance().getDiscussionSession(chatMsg.getDiscussionid()).delete(chatMsg.getMsgid());
        }

        // Update the status only. We will request the whole vote info if need be
        vote.setStatus(update.Status);
        UserDatabase.getInstance().voteOps.saveVote(vote);

        boolean shouldRequestVoteInfo = false;

        // The request is considered only when discussion id, vote id and status all differ from
        // their protocol defaults.
        if(update.DiscussionId != VoteChanged.DEFAULT_DISCUSSIONID && 
                update.VoteId != VoteChanged.DEFAULT_VOTEID &&
                update.Status != VoteChanged.DEFAULT_STATUS) {

            // Statuses 0 to 4 request fresh info, and any other value, such as 5, does not.
            switch(update.Status) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                shouldRequestVoteInfo = true;
                break;
            default:
                shouldRequestVoteInfo = false;
            }

            if(shouldRequestVoteInfo) {
                // update VoteInfo
                RequestId requestId = new RequestId();
                // The version sent is the stored one, since this handler only changes the status
                // before saving.
                DiscussionSender.getInstance().requestVoteInfoByVersion(update.VoteId.intValue(), requestId, vote.getVersion());
                AppLog.debug("Requesting Vote Information from server %s", vote.getVersion());
            }
        }

        // The holder is looked up with the discussion id just copied from the vote message.
        DiscussionHolder item = DiscussionInfoManager.getInstance().getItem(vote.getDiscussionID());

        // Status 1 ends the vote and cancels its timer; every other status counts as a start and
        // clears the discussion flag.
        if(update.Status.intValue() == 1) {
            item.onVoteEnded(update.VoteId.intValue());
            VoteManager.getInstance().cancelVoteTimer(update.VoteId.intValue());
        }
        else {
            item.onVoteStarted(vote);
            UiPrefs.getInstance().setDiscussionFlag(false, vote.getDiscussionID());
        }
        
        // ack the vote's chat message
        ArrayList<Long> messages = new ArrayList<Long>();
        // A single-item list is passed because sendChatAck takes a batch of message ids.
        messages.add(update.MessageId);
        // The id acknowledged comes from the update itself, not from the built chat message.
        DiscussionSender.getInstance().sendChatAck(messages);

        // The vote message is passed on here even for status 1, when it was not added to the
        // session and was deleted above.
        DiscussionChatManager.getInstance().onChatMessage(new DiscussionChatItem(chatMsg));

        // Posted last, with the saved vote object as payload.
        EventBus2.getInstance().post("vote_status_changed", new BusEvent(vote));
    }
}
