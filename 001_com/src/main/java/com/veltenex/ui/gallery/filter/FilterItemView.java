/*
 * One cell of the filter strip. It runs its filter on the shared preview thumbnail to show a
 * sample, stacks an initially empty border image over it, and puts a label below. A click is
 * handled only while the filter control is not busy. It then clears the border on every cell in
 * the strip's inner list, applies the filter to the large preview, records the choice in
 * selectedFilter and shows its own border. Cells reach their siblings through the strip's first
 * child, so they must be direct children of that inner list.
 */
package com.veltenex.ui.gallery.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.DrawableIds;
import com.zalsabex.ResourceIds;
import com.renvemex.imagefilter.FilterProcessor;
import com.veltenex.ui.control.BBNoScrollListView;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ResourceHelper;

final class FilterItemView extends RelativeLayout implements View.OnClickListener {

    /**
     * Reference to the filter view.
     */
    final BBGalleryImageFilterView filterView;

    /**
     * The filter.
     */
    int filterType;

    /**
     * The selection border image view.
     */
    ImageView selectionBorder;

    /**
     * Constructs the filter item view.
     *
     * @param filterView the filter view
     * @param context    the context
     * @param filterType the filter
     */
    FilterItemView(final BBGalleryImageFilterView filterView, final Context context,
                   final int filterType) {
        super(context);
        this.filterView = filterView;
        this.filterType = filterType;

        ImageView imageView = new ImageView(context);
        // The label's BELOW rule refers to this id.
        imageView.setId(ResourceIds.imageView);

        Bitmap image = filterView.previewBitmap;
        // Runs on the UI thread once per cell, at construction, against the same thumbnail every
        // cell uses.
        Bitmap filteredBitmap = FilterProcessor.applyFilter(image, this.filterType);
        imageView.setImageBitmap(filteredBitmap);
        LayoutParams params = new LayoutParams(BBGalleryImageFilterView.THUMB_SIZE, BBGalleryImageFilterView.THUMB_SIZE);
        params.setMargins(DimensionConstants.sizeFive, DimensionConstants.sizeFive, DimensionConstants.sizeFive, 0);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        this.addView(imageView, params);

        // Add the selection border
        selectionBorder = new ImageView(context);
        // Shares params with the image, so the border covers the same square and margins. Because
        // it is added second, it is drawn on top.
        this.addView(selectionBorder, params);

        TextView filterName = new TextView(context);
        filterName.setTextSize(11);
        String filterStr = null;
        // Ids without a case leave filterStr null, so the label shows no text for them.
        switch (this.filterType) {
            case 0:
                filterStr = "Normal";
                break;
            case 1:
                filterStr = "Contrast";
                break;
            case 2:
                filterStr = "Greenish";
                break;
            case 3:
                filterStr = "Vintage";
                break;
            case 4:
                filterStr = "Light";
                break;
            case 5:
                filterStr = "Sunset";
                break;
            case 6:
                filterStr = "Sepia";
                break;
            case 7:
                filterStr = "Enhance";
                break;
            case 8:
                filterStr = "Morning";
                break;
        }

        filterName.setText(filterStr);

        LayoutParams nameParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );
        nameParams.addRule(RelativeLayout.BELOW, ResourceIds.imageView);
        nameParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The bottom margin matches the thumbnail's side margins, so cells keep the same gap below
        // the label.
        nameParams.bottomMargin = DimensionConstants.sizeFive;

        addView(filterName, nameParams);

        setClickable(true);
        setOnClickListener(this);
    }

    /**
     * The selection frame is a background on the overlay view; passing null removes it.
     */
    public final void setBorderVisible(final boolean visible) {
        if (visible) {
            selectionBorder.setBackgroundDrawable(ResourceHelper.getDrawable(DrawableIds.filter_border_background));
        } else {
            selectionBorder.setBackgroundDrawable(null);
        }
    }

    @Override
    public final void onClick(final View v) {
        // Clicks are ignored while the control reports busy, leaving the current selection and
        // border unchanged.
        if (!filterView.filterControl.isBusy()) {
            BBNoScrollListView lv = (BBNoScrollListView) filterView.filterList
                    .getChildAt(0);
            // The strip's first child holds the cells; if it is missing, the click does nothing.
            if (lv != null) {
                // Hide all borders first
                int count = lv.getChildCount();
                // Borders are cleared first so that only this cell ends up framed.
                for (int i = 0; i < count; i++){
                    ((FilterItemView)lv.getChildAt(i)).setBorderVisible(false);
                }

                // Do the effect
                filterView.filterControl.applyEffect(filterType);
                // SaveClickListener reads this value and reruns this filter on the full-size file
                // when it is not 0.
                filterView.selectedFilter = filterType;

                // Set border visible to current one
                setBorderVisible(true);
            }
        }
    }
}
