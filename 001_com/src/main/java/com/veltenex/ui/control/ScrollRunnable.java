package com.veltenex.ui.control;

final class ScrollRunnable implements Runnable {
	final BBHorizontalScrollListView view;
	final int distance;

	/**
	 * 
	 * @param view
	 *            the {@link BBHorizontalScrollListView} instance.
	 * @param distance
	 *            the scroll distance.
	 * 
	 */
	ScrollRunnable(BBHorizontalScrollListView view, int distance) {
		this.view = view;
		this.distance = distance;
	}

	@Override
	public final void run() {
		// Scrolls horizontally only.
		view.smoothScrollBy(distance, 0);
	}
}
