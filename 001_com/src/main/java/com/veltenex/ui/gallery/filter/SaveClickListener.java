package com.veltenex.ui.gallery.filter;

import android.view.View;

/**
 * Handles save click.
 */
final class SaveClickListener implements View.OnClickListener {

	/**
	 * Reference to the filter view.
	 */
	final BBGalleryImageFilterView filterView;

	/**
	 * Constructs the click listener.
	 *
	 * @param filterView the filter view
	 */
	SaveClickListener(final BBGalleryImageFilterView filterView) {
		this.filterView = filterView;
	}

	@Override
	public final void onClick(final View v) {
		// Clicks are ignored while the control is busy. The control is released before a filter
		// task reloads the image from the file.
		if (!filterView.filterControl.isBusy()) {
            filterView.filterControl.release();
			// Saving with "Normal" or with no panel skips re-encoding and returns the original
			// path.
			if (filterView.filterEnabled && filterView.selectedFilter != 0) {
				new FilterApplyTask(filterView).execute();
			} else
				// Finish with the original image
				filterView.finishWithResult(filterView.imagePath);
		}
	}
}
