/*
 * Builds the filter screen for one image file. It loads a copy bounded by 60% of the screen width
 * into the filter control. Unless the image is very long, it also builds a small thumbnail and a
 * horizontal strip of filter previews. The helper listeners and tasks in this package read and
 * write this view's package-private fields directly: FilterItemView sets selectedFilter,
 * SaveClickListener reads filterEnabled and selectedFilter, and FilterApplyTask reads imagePath
 * and saveButton. finishWithResult reports the outcome to the launching activity.
 */
package com.veltenex.ui.gallery.filter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.zalsabex.LayoutIds;
import com.zalsabex.ResourceIds;
import com.zalsabex.StringResources;
import com.renvemex.imagefilter.controls.BBImageFilterControl;
import com.veltenex.data.chat.AspectRatio;
import com.veltenex.data.chat.DiskCache;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.BBHorizontalScrollListView;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ResourceHelper;

import java.io.File;
import java.util.List;

public class BBGalleryImageFilterView extends BBBaseCloseActionView {
    /**
     * Side length of each filter thumbnail. FilterItemView reuses it for its image and border
     * layout.
     */
    static final int THUMB_SIZE = DimensionConstants.sizeTen * 5;
    String imagePath;
    BBImageFilterControl filterControl;
    Bitmap previewBitmap;
    BBHorizontalScrollListView filterList;
    /**
     * Filter id shown in the preview. 0 is the entry prepended to the list and labelled Normal,
     * and SaveClickListener treats it as no filter.
     */
    int selectedFilter = 0;
    /**
     * False when the image is too elongated for the strip; saving then always returns the original
     * file.
     */
    boolean filterEnabled = true;
    List<Integer> filterTypes;

    ImageButton saveButton;

    public BBGalleryImageFilterView(Context context, String path) {
        super(context);
        imagePath = path;
        // The inherited action bar is removed; the screen uses its own save and discard controls
        // instead.
        removeView(m_actionBar);
    }

    @Override
    protected int _getContentViewId() {
        return LayoutIds.bt_filter_view;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        filterList = (BBHorizontalScrollListView) findViewById(ResourceIds.filter);
        filterControl = (BBImageFilterControl) findViewById(ResourceIds.image);

        saveButton = (ImageButton) findViewById(ResourceIds.save);


        ((LinearLayout) findViewById(ResourceIds.discard)).setOnClickListener(new DiscardClickListener(this));
        saveButton.setOnClickListener(new SaveClickListener(this));

        // This bound is passed for both width and height. For example, a 720-pixel-wide screen
        // gives (int)(720 * 0.6) = 432.
        int dimen = (int)(ResourceHelper.getScreenWidth() * 0.6);
        Bitmap defaultBitmap = DiskCache.getInstance().loadScaledBitmap(Uri.fromFile(new File(imagePath)), dimen, dimen);

        // A failed decode still finishes with the untouched path, so the caller gets RESULT_OK
        // with the original file rather than a cancel.
        if (defaultBitmap == null) {
            ToastManager.getInstance().showToastWithLogRes(StringResources.image_load_fail);
            finishWithResult(imagePath);
        } else {
            filterControl.setImageBitmap(defaultBitmap);

            AspectRatio aspectRatio = DiskCache.getAspectRatio(defaultBitmap.getWidth(), defaultBitmap.getHeight());
            // Very long images get no strip and no edit button. previewBitmap stays null, and no
            // FilterItemView is built to read it.
            if (aspectRatio == AspectRatio.LONG_LANDSCAPE || aspectRatio == AspectRatio.LONG_PORTRAIT)
                setFilterPanelVisible(false);
            else {
                // This thumbnail is the shared source that every strip cell filters for its
                // sample.
                previewBitmap = DiskCache.getInstance().scaleBitmap(defaultBitmap, THUMB_SIZE, THUMB_SIZE);
                setFilterPanelVisible(true);
            }
        }
    }

    /**
     * Set the filter panel to visible / invisible
     * @param visible true if visible, otherwise invisible
     */
    private void setFilterPanelVisible(boolean visible) {
        filterEnabled = visible;
        if (visible) {
            ImageButton editButton = (ImageButton) findViewById(ResourceIds.edit_btn);
            editButton.setOnClickListener(new EditToggleListener(this));

            // Id 0 is prepended so the first strip item is the unfiltered Normal entry.
            filterTypes = filterControl.getAvailableFilters();
            filterTypes.add(0, 0);
            FilterAdapter adapter = new FilterAdapter(this);
            filterList.setAdapter(adapter);
            filterList.refreshList();
            // Posted so it runs after the list has laid out its children, when the first cell
            // exists to receive the selection border.
            filterList.post(new ScrollToFirstRunnable(this));
        } else {
            ((ImageButton) findViewById(ResourceIds.edit_btn))
                    .setVisibility(View.INVISIBLE);
            filterList.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Finishes the activity with a result
     * @param filePath the file path of the image, or null if cancelled
     */
    void finishWithResult(String filePath) {
        // A null path comes from FilterApplyTask when filtering fails. The caller then receives
        // RESULT_CANCELED with reason 1.
        if (filePath != null) {
            // Return the image path
            Intent data = new Intent();
            data.putExtra("filtered_image_path", filePath);
            getActivity().setResult(Activity.RESULT_OK, data);
            finishActivity();
        } else {
            Intent data = new Intent();
            data.putExtra("reason",
                    1);
            getActivity().setResult(Activity.RESULT_CANCELED, data);
            finishActivity();
        }
    }
}
