/*
 * When started, calls _hideOp on the view and shows its empty state with code 4098.
 */
package com.zalsabex.ui.view.buddy.add.lookaround;

import com.veltenex.util.CancelableRunnable;

final class LookAroundTask extends CancelableRunnable {
	final BTBuddyLookAroundView view;
    LookAroundTask(BTBuddyLookAroundView v){view=v;}
    @Override
    protected final void start() {
    		view._hideOp();
            view.showEmptyState(4098);
    }
}
