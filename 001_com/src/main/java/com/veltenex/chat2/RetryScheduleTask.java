package com.veltenex.chat2;

import com.veltenex.bean.BBDiscussionChatMsgInfo;
import com.veltenex.loop.MainThread;

/**
 * Runs when a voice note fails to load, and schedules another attempt unless the message has timed
 * out.
 */
final class RetryScheduleTask implements Runnable {
    final DiscussionChatManager outer;
    final BBDiscussionChatMsgInfo message;
    final String path;


    RetryScheduleTask(DiscussionChatManager outer, BBDiscussionChatMsgInfo message, String path) {
        this.outer = outer;
        this.message = message;
        this.path = path;
    }

    @Override
    public final void run() {
		// This check ends the retry loop: after 600 seconds the message is marked state 4.
		if(!outer.isWithinTimeWindow(message))
			return;

        int delay = DiscussionChatManager.retryDelayMs;
        MainThread.getInstance().postDelayed(new RetryTask(this), delay);
    }
}
