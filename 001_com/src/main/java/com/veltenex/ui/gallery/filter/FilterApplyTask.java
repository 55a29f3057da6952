package com.veltenex.ui.gallery.filter;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import com.zalsabex.StringResources;
import com.renvemex.imagefilter.FilterProcessor;
import com.veltenex.media.LowMemoryDispatcher;
import com.veltenex.media.StorageChecker;
import com.veltenex.media.ThumbnailGenerator;
import com.veltenex.data.chat.DiskCache;
import com.veltenex.util.ResourceHelper;

import java.io.File;

/**
 * Applies the selected filter to the image file and stores the result.
 * 1. Reload bitmap from file
 * 2. Apply the filter
 * 3. Store the result
 * 4. Return image path
 */
final class FilterApplyTask extends AsyncTask<Void, Void, String> {

    /**
     * Reference to the filter view.
     */
    final BBGalleryImageFilterView filterView;

    /**
     * Constructs the filter apply task.
     *
     * @param filterView the filter view
     */
    FilterApplyTask(final BBGalleryImageFilterView filterView) {
        // Holds the view so the result can be delivered from the main thread.
        this.filterView = filterView;
    }

    @Override
    protected final String doInBackground(final Void... params) {
        return applyFilterAndEncode();
    }

    @Override
    protected final void onPostExecute(final String result) {
        // Runs on the main thread. A null result, from running out of memory or a null filter
        // result, finishes as cancelled.
        filterView._hideOp();
        filterView.finishWithResult(result);
    }

    @Override
    protected final void onPreExecute() {
        filterView._displayOp(ResourceHelper.getString(StringResources.loading), false);
        // Disables save so a second task cannot start while this one runs.
        filterView.saveButton.setEnabled(false);
    }

    /**
     * Applies the filter and stores the image.
     *
     * @return the image file path, or null on failure
     */
    private String applyFilterAndEncode() {
        // The filter is applied to the full-resolution file, not the preview, so the saved image
        // keeps its original size.
        String filePath = null;

        // Load the full bitmap from file
        final Bitmap bitmap = DiskCache.getInstance().loadBitmap(Uri.fromFile(new File(filterView.imagePath)));

        Bitmap resultBitmap = null;
        try {
            resultBitmap = FilterProcessor.applyFilter(bitmap, filterView.selectedFilter);
        } catch (final OutOfMemoryError e) {
            System.gc();
            LowMemoryDispatcher.getInstance().onLowMemory();
        }

        if (resultBitmap != null) {
            filePath = StorageChecker.getInstance().getBuzzImagePath(ThumbnailGenerator.storeBitmap(resultBitmap));
        }

        return filePath;
    }
}
