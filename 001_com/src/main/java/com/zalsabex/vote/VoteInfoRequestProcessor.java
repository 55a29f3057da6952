/*
 * Handles discussion command 19, a vote-changed notice: it looks up the stored vote and asks the
 * server for an update of that vote, sending a new request id and the stored version.
 */
package com.zalsabex.vote;

import Discussion.Vote.VoteChanged;

import com.zalsabex.discussion.DiscussionProcessor;
import com.veltenex.bean.BBVoteInfo;
import com.veltenex.callsignal.DiscussionSender;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.model.RequestId;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.util.AppLog;

public final class VoteInfoRequestProcessor
extends DiscussionProcessor {

    @Override
    public final int getCommand() {
        return 19;
    }

    @Override
    public final void handle(byte[] array, int startPos, int length) {
        VoteChanged update = ProtoCodec.CursorCodec.parseFrom(array, startPos, length, VoteChanged.class);

        AppLog.debug("discussion vote status changed %s", update);

        BBVoteInfo vote = UserDatabase.getInstance().voteOps.getVote(update.VoteId.intValue());
        // update VoteInfo
        RequestId requestId = new RequestId();
        // The vote must already be stored, because its version is read from the stored row to
        // build the request.
        DiscussionSender.getInstance().requestVoteUpdate(update.VoteId.intValue(), requestId, vote.getVersion());
    }
}
