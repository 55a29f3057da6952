/*
 * Runs after the strip is populated. It hides the horizontal scroll bar and frames the first cell,
 * which is the Normal entry.
 */
package com.veltenex.ui.gallery.filter;

import com.veltenex.ui.control.BBNoScrollListView;

final class ScrollToFirstRunnable implements Runnable {

    /**
     * Reference to the filter view.
     */
    final BBGalleryImageFilterView filterView;

    /**
     * Constructs the scroll to first runnable.
     *
     * @param filterView the filter view
     */
    ScrollToFirstRunnable(final BBGalleryImageFilterView filterView) {
        this.filterView = filterView;
    }

    @Override
    public final void run() {
        filterView.filterList.smoothScrollBy(0, 0);
        filterView.filterList.setHorizontalScrollBarEnabled(false);
        // Any failure, such as the inner list having no cell yet, is printed and ignored, leaving
        // no cell framed.
        try {
            ((FilterItemView) ((BBNoScrollListView) filterView.filterList
                    .getChildAt(0)).getChildAt(0)).setBorderVisible(true);
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }
}
