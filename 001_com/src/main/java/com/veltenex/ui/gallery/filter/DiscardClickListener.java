package com.veltenex.ui.gallery.filter;

import android.view.View;

/**
 * Handles discard click.
 */
final class DiscardClickListener implements View.OnClickListener {

	/**
	 * Reference to the filter view.
	 */
	final BBGalleryImageFilterView filterView;

	/**
	 * Constructs the click listener.
	 *
	 * @param filterView the filter view
	 */
	DiscardClickListener(final BBGalleryImageFilterView filterView) {
		this.filterView = filterView;
	}

	@Override
	public final void onClick(final View v) {
		// Closes the screen without setting a result here.
		filterView.finishActivity();
	}
}
