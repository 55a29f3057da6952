/*
 * Reads the view's invalid user id list on whichever thread runs this. It then posts the list to
 * the main thread, where LookAroundInvalidUserResultRunnable passes it to the callback.
 */
package com.zalsabex.ui.view.lookaround;

import com.veltenex.loop.MainThread;

import java.util.List;

final class LookAroundInvalidUserRunnable implements Runnable {
	
	final BTLookAroundView view;
	final InvalidUserIdsListener callback;

    LookAroundInvalidUserRunnable(BTLookAroundView view, InvalidUserIdsListener invalidUserIdsListener) {
    	this.view = view;
    	callback = invalidUserIdsListener;
    }

	@Override
	public final void run() {
		final List<Integer> list = view.getInvalidUserIdList();
		MainThread.getInstance().post(new LookAroundInvalidUserResultRunnable(this, list));
	}
}
