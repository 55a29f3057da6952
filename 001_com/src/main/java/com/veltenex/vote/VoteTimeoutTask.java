package com.veltenex.vote;

import com.veltenex.util.AppLog;

/**
 * Runs when a vote's timer expires. It re-requests the vote's info and then notifies listeners.
 */
final class VoteTimeoutTask implements Runnable {
    
    final VoteTimer timer;
    
    VoteTimeoutTask(VoteTimer timer) {
        this.timer = timer;
    }
    
    @Override
    public final void run() {
        AppLog.info("Vote Timer Vote Id %s expired duration %s, firing a retrieve request", timer.voteId, timer.durationSeconds);
        
        // Cleared before anything runs, so a listener or a later start can schedule again, and
        // a task a listener schedules stays known to stop.
        timer.task = null;
        
        // Request the vote info here
        VoteManager.getInstance().requestVoteInfo(timer.voteId, null);
        
        // One listener throwing stops the rest but is only logged.
        try {
            for (VoteTimeoutListener timeoutListener : timer.listeners.keySet()) {
            	if (timeoutListener == null) {
            		continue;
            	}
                timeoutListener.onVoteTimeout(timer.voteId);
            }
        } catch (Exception ex) {
            AppLog.logException(ex);
        }
    }
}
