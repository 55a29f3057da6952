/*
 * Handles discussion command 17, a vote-info response that may carry a VoteInfo part, a Result
 * part or both. It finds the vote id, merges VoteInfo fields and options into the stored vote,
 * merges the result counts and the user's own choices, and saves each part. After that it posts
 * "vote_info_arrival" and resets the vote's expiry timer. Only votes that already have a stored
 * row are updated: a present part whose vote is not stored ends handling early, and a response
 * with neither part does nothing.
 */
package com.zalsabex.vote;

import Discussion.Vote.OptionResult;
import Discussion.Vote.ResponseVoteInfo;
import Discussion.Vote.VoteInfo;
import Discussion.Vote.VoteOption;
import Discussion.Vote.VoteResult;

import com.zalsabex.discussion.DiscussionProcessor;
import com.veltenex.bean.BBVoteInfo;
import com.veltenex.bean.BBVoteOptionInfo;
import com.veltenex.chat.SessionManager;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.vote.VoteManager;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.util.AppLog;

import java.util.List;

public final class VoteInfoProcessor
extends DiscussionProcessor {

    @Override
    public final int getCommand() {
        return 17;
    }

    @Override
    public final void handle(byte[] array, int startPos, int length) {
        ResponseVoteInfo info = ProtoCodec.CursorCodec.parseFrom(array, startPos, length, ResponseVoteInfo.class);

        AppLog.debug("discussion vote info received %s", info);
        // -1 stays only when both parts are absent, and then the whole body below is skipped.
        int voteId = -1;

        // Result is checked first, so when both parts are present its vote id is the one used for
        // both parts.
        if(info.Result != null) {
            voteId = info.Result.VoteId;
        }
        else if(info.VoteInfo != null) {
            voteId = info.VoteInfo.VoteId;
        }

        if(voteId != -1) {
            BBVoteInfo voteInfo = UserDatabase.getInstance().voteOps.getVote(voteId);

            // This runs before the null check below, so a status-1 response for a vote with no
            // stored row has no chat message to remove here.
            if(info.VoteInfo != null && info.VoteInfo.Status == 1 && voteInfo != null) {
                // Status 1: remove the vote's chat message
                SessionManager.getInstance().getDiscussionSession(voteInfo.getDiscussionID()).delete(voteInfo.getChatMsgId());
            }

            if(info.VoteInfo != null) {
                VoteInfo vote = info.VoteInfo;

                // Returning here also skips the Result part, the event and the timer reset.
                if(voteInfo == null) {
                    return;
                }
                
                
                voteInfo.setStatus(vote.Status);
                voteInfo.setUserId(vote.Creator);
                voteInfo.setCoverId(vote.Icon);
                voteInfo.setTopic(vote.Title);
                voteInfo.setDetail(vote.Description);
                // Any nonzero Flag allows multiple choices, so a Flag of 2 gives true just as 1
                // does.
                if(vote.Flag == 0) {
                    voteInfo.setAllowMultiple(false);
                }
                else {
                    voteInfo.setAllowMultiple(true);
                }
                voteInfo.setDiscussionID(vote.DiscussionId);
                voteInfo.setDuration(vote.Duration);
                voteInfo.setCreateTimestamp(vote.StartTime);
                voteInfo.setVersion(vote.Version);


                for(VoteOption option: vote.Options) {
                    // Each option row is keyed by both the vote id and the option id, so equal
                    // option ids in different votes do not share a row.
                    long optionId = BBVoteOptionInfo.generateId(vote.VoteId, option.OptionId);
                    // Listed options are updated or created, and stored options that are missing
                    // from this response are left as they are.
                    BBVoteOptionInfo optionInfo = UserDatabase.getInstance().voteOps.getOrCreateVoteOption(optionId);

                    optionInfo.setOptionId(option.OptionId);
                    optionInfo.setTitle(option.Title);
                    optionInfo.setVoteInfo(voteInfo);

                    UserDatabase.getInstance().voteOps.saveVoteOption(optionInfo);
                }

                // The vote is saved after its options, each of which was linked to this same
                // voteInfo object.
                UserDatabase.getInstance().voteOps.saveVote(voteInfo);
            }

            if(info.Result != null) {
                VoteResult result = info.Result;
                // A result for a vote with no stored row ends handling with no event posted.
                if(voteInfo == null) {
                    return;
                }
                voteInfo.setVoterCount(result.Total);

                // A null MyOptions list and an empty one both mean the user has not voted.
                if(result.MyOptions != null) {
                    if (result.MyOptions.size() == 0) {
                        voteInfo.setHasVoted(false);
                    }
                    else {
                        voteInfo.setHasVoted(true);
                    }
                }
                else {
                    voteInfo.setHasVoted(false);
                }

                // When both parts are present, this version replaces the one already set from
                // VoteInfo.
                voteInfo.setVersion(result.Version);
                List<Integer> optionIds = result.MyOptions;

                if(result.Results != null) {
                    for(OptionResult r: result.Results) {
                        // Each option's count is stored with a flag that is true only when its id
                        // is among the user's own choices; with a null MyOptions every flag is
                        // false.
                        if(optionIds != null
                                && optionIds.contains(r.OptionId)) {
                            voteInfo.setVoteOptionVoterCount(r.OptionId, r.Total, true);
                        }
                        else {
                            voteInfo.setVoteOptionVoterCount(r.OptionId, r.Total, false);
                        }
                    }
                }

                UserDatabase.getInstance().voteOps.saveVote(voteInfo);
            }

            // Posted only after all saves, and reached only when voteInfo is non-null, because
            // each present part returns early on a missing row.
            EventBus2.getInstance().post("vote_info_arrival", new BusEvent(info));

            // Clear any existing expiry timer for this vote and re-create it if the status is 0
            VoteManager.getInstance().removeCallbacks(voteId);
            // Remaining seconds are start plus duration minus server time; for example, start
            // 1000, duration 600 and server time 1300 leave 300.
            int timeRemaining = voteInfo.getCreateTimestamp() + 
                    voteInfo.getDuration() - VoteManager.getInstance().getServerTime();

            // Only status 0 re-arms the timer; for any other status the timer stays removed by the
            // call above.
            if(voteInfo.getStatus() == 0) {
                AppLog.debug("Vote Timer enqueuing vote %s duration %s", voteId, timeRemaining);
                VoteManager.getInstance().setVoteTimer(voteId, timeRemaining);
            }
        }
    }
}
