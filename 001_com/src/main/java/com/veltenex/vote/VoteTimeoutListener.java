/*
 * Notified with the vote id when a VoteTimer expires; VoteManager drops the timer at that point.
 */
package com.veltenex.vote;

public interface VoteTimeoutListener {
    public void onVoteTimeout(int id);
}
