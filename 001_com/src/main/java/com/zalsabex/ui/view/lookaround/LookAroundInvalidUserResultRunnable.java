/*
 * Main-thread half of LookAroundInvalidUserRunnable: it delivers the id list the parent computed
 * to the parent's InvalidUserIdsListener.
 */
package com.zalsabex.ui.view.lookaround;

import java.util.List;

final class LookAroundInvalidUserResultRunnable implements Runnable {
	
	final LookAroundInvalidUserRunnable parent;
	final List list;
	
	LookAroundInvalidUserResultRunnable(LookAroundInvalidUserRunnable parent, List list) {
		this.parent = parent;
		this.list = list;
	}

	@Override
	public final void run() {
		parent.callback.onInvalidUserIds(this.list);
	}
}
