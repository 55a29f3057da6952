/*
 * Walks a set of discussion ids on the background loop and asks VoteManager for fresh info on each
 * discussion's vote. It marks VoteManager as requesting while it runs, so refreshActiveVotes does
 * not start another pass.
 */
package com.veltenex.vote;

import com.veltenex.discussion.DiscussionHolder;
import com.veltenex.discussion.DiscussionInfoManager;
import com.veltenex.media.RecentChatManager;
import com.veltenex.util.AppLog;

import java.util.HashSet;

final class VoteInfoRefresher implements Runnable {
    
    final VoteManager voteManager;
    final HashSet discussionIds;
    
    VoteInfoRefresher(VoteManager voteManager, HashSet discussionIds) {
        this.voteManager = voteManager;
        this.discussionIds = discussionIds;
    }
    
    @Override
    public final void run() {
        voteManager.requesting = true;
        // The raw set is cast to Long, so a non-Long element throws ClassCastException here.
        for (Long discussionId : (HashSet<Long>)discussionIds) {
            DiscussionInfoManager manager = DiscussionInfoManager.getInstance();
            DiscussionHolder holder = manager.getItem((long) discussionId);
            int voteId = holder.getActiveVoteId();
            
            // Skips a discussion unless option bit 4 is set or RecentChatManager holds it. A vote
            // id of 0 sends no request.
            if (!holder.hasOptionBit4() && !RecentChatManager.getInstance().hasDiscussion(discussionId)) {
            	continue;
            }
            if (voteId != 0) {
                AppLog.debug("Vote Timer Requesting active vote info for vote %s discussion %s", voteId, discussionId);
                AppLog.debug("Vote not done group %s", holder.getDisplayTitle());
                voteManager.requestVoteInfo(voteId, null);
            }
        }
        voteManager.requesting = false;
    }
}
