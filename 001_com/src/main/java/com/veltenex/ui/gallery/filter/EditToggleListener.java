package com.veltenex.ui.gallery.filter;

import android.view.View;

/**
 * Shows or hides the filter strip. The selected filter is left unchanged.
 */
final class EditToggleListener implements View.OnClickListener {

    /**
     * Reference to the filter view.
     */
    final BBGalleryImageFilterView filterView;

    /**
     * Constructs the edit toggle listener.
     *
     * @param filterView the filter view
     */
    EditToggleListener(final BBGalleryImageFilterView filterView) {
        this.filterView = filterView;
    }

    @Override
    public final void onClick(final View v) {
        // Only VISIBLE counts as shown, so INVISIBLE and GONE both switch the strip back to
        // VISIBLE.
        if (filterView.filterList.getVisibility() == View.VISIBLE)
            filterView.filterList.setVisibility(View.INVISIBLE);
        else
            filterView.filterList.setVisibility(View.VISIBLE);
    }
}
