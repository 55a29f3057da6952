/*
 * Cancelable task that switches the look-around view to error state 4098 when it starts.
 */
package com.zalsabex.ui.view.lookaround;

import com.veltenex.util.CancelableRunnable;

final class LookAroundReloadTask extends CancelableRunnable {
	
	final BTLookAroundView view;
	
	LookAroundReloadTask(BTLookAroundView view) {
		this.view = view;
	}
	
	@Override
	protected final void start() {
	    view.showErrorState(4098);
	}

}
