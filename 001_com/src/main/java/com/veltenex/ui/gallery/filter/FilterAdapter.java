/*
 * Feeds the filter strip with one item per entry of the view's filterTypes list.
 */
package com.veltenex.ui.gallery.filter;

import android.view.View;

import com.veltenex.ui.control.ListDataSource;

final class FilterAdapter implements ListDataSource {

    /**
     * Reference to the filter view.
     */
    final BBGalleryImageFilterView filterView;

    /**
     * Constructs the filter adapter.
     *
     * @param filterView the filter view
     */
    FilterAdapter(final BBGalleryImageFilterView filterView) {
        this.filterView = filterView;
    }

    @Override
    public final int getCount() {
        return filterView.filterTypes.size();
    }

    @Override
    public final View getView(final int position) {
        // Builds a fresh item on each call, which also runs that filter on the preview thumbnail
        // again.
        return new FilterItemView(filterView, filterView.getContext(),
                filterView.filterTypes.get(position));
    }
}
