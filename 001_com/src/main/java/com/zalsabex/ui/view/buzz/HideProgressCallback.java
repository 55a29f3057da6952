/*
 * Fired when a report's request gets an error ack: hides progress and cancels the pending 10 s
 * timeout task.
 */
package com.zalsabex.ui.view.buzz;

import com.veltenex.event.Listener;
import com.veltenex.loop.MainThread;

final class HideProgressCallback implements Listener
{
	HideProgressCallback(BTBuzzView btBuzzView)
    {
		buzzView = btBuzzView;
    }

	@Override
    public final void fire(Object param)
    {
		buzzView._hideOp();
		MainThread.getInstance().cancel(buzzView.loadTimeout);
    }

	final BTBuzzView buzzView;
}
