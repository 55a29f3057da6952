package com.veltenex.ui.control.scroll;

import android.view.View;

/** Runs a task on the view's next animation frame. */
public final class ScrollCompat {
	private ScrollCompat() {
	}

	public static void postOnAnimation(View view, Runnable task) {
		view.postOnAnimation(task);
	}
}
