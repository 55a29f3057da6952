/*
 * Keeps one delayed expiry per vote on the main thread. start schedules a VoteTimeoutTask for the
 * duration plus 10 seconds, stop cancels it, and restart replaces it. Listeners are held weakly.
 */
package com.veltenex.vote;

import com.veltenex.loop.MainThread;

import java.util.WeakHashMap;

public final class VoteTimer {
    /**
     * Set while an expiry is scheduled, and start does nothing while it is set. stop cancels the
     * task but leaves it set; restart clears it between stop and start, and the expiry task clears
     * it when it runs.
     */
    Runnable task;
    int durationSeconds = 0;
    int voteId;
    WeakHashMap<VoteTimeoutListener, Void> listeners = new WeakHashMap<VoteTimeoutListener, Void>();
    
    public VoteTimer(int voteId) {
        this.voteId = voteId;
    }
    
    public final void addListener(VoteTimeoutListener listener) {
        listeners.put(listener, null);   
    }
    
    public final int getDurationSeconds() {
        return durationSeconds;
    }
    
    public final void setDurationSeconds(int duration) {
        this.durationSeconds = duration;
    }
    
    // Start the timer with duration, buffer 10 seconds
    public final void start() {
        if (task == null) {
            task = new VoteTimeoutTask(this);
            // For example, a 50-second duration gives a delay of 60000. The int product overflows
            // for durations above about 2147473 seconds.
            MainThread.getInstance().postDelayed(task, durationSeconds * 1000 + 10 * 1000);
        }
    }
    
    public final void stop() {
        if (task != null) {
            MainThread.getInstance().cancel(task);
        }
    }
    
    public final void restart() {
    	stop();
        task = null;
        start();
    }
}
