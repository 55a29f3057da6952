/*
 * Runs one Runnable as a delayed task on the UI loop from ApiManager. start arms it again, cancel
 * removes it, and forceTimeout runs it at once.
 */
package com.zalsabex.club.util;

import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.ILoopAPI;

public class SubmitTimer {
	
	private int mTime = 5000;
	private Runnable mTimer;
	private ILoopAPI mUILoop;
	private boolean mStarted = false;
	
	public SubmitTimer(int time, Runnable timer) {
		mUILoop = ApiManager.getInstance().getUILoopApi();
		mTime = time;
		mTimer = timer;
	}
	
	public void start() {
		// Cancelling first leaves at most one pending post, so a restart counts the delay from
		// now.
		cancel();
		mStarted = true;
		mUILoop.delayPost(mTimer, mTime);
	}
	
	public void cancel() {
		if (mStarted) {
			mUILoop.cancelPost(mTimer);
			mStarted = false;
		}
	}
	
	public void forceTimeout() {
		if (mStarted) {
			mUILoop.cancelPost(mTimer);
			// mStarted stays true here, so a later cancel still calls cancelPost.
			mUILoop.post(mTimer);
		}
	}
}
