/*
 * Runs one filter off the UI thread for a BBImageFilterControl. onPreExecute marks the control
 * busy and shows progress, and doInBackground filters the source bitmap with the first id given.
 * onPostExecute shows the result, recycles the bitmap it replaces only after the view has
 * switched, turns on the overlay and clears busy.
 */
package com.renvemex.imagefilter.controls;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.renvemex.imagefilter.FilterProcessor;

final class FilterTask extends AsyncTask {
  final BBImageFilterControl owner;

  FilterTask(BBImageFilterControl owner) {
    this.owner = owner;
  }

  @Override
  protected final Object doInBackground(Object[] params) {
    Integer[] effectIds = (Integer[]) params;
    return FilterProcessor.applyFilter(owner.sourceBitmap, effectIds[0]);
  }

  @Override
  protected final void onPostExecute(Object img) {
    Bitmap filtered = (Bitmap) img;
    owner.filterView.setImageBitmap(filtered);
    if (owner.filteredBitmap != null) {
      owner.filteredBitmap.recycle();
    }
    owner.filteredBitmap = filtered;
    owner.resetFilterView();
    owner.hideProgress();
    owner.busy = false;
  }

  @Override
  protected final void onPreExecute() {
    owner.busy = true;
    owner.showProgress();
  }
}
