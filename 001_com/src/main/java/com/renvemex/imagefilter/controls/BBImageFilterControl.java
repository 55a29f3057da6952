/*
 * Hosts one BBFilterImageView on a black background and switches it between the source bitmap and
 * filtered copies. applyEffect either shows the source directly or starts a FilterTask, which sets
 * the busy flag and shows a lazily created progress bar. When the task finishes it swaps in the
 * filtered bitmap, recycles the one it replaces and calls resetFilterView to turn on the edge
 * overlay for some ids. release clears the view and recycles both bitmaps.
 */
package com.renvemex.imagefilter.controls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class BBImageFilterControl extends RelativeLayout {
  private int effectId = 0;

  BBFilterImageView filterView;
  Bitmap sourceBitmap;
  Bitmap filteredBitmap;
  private ProgressBar progressBar;
  boolean busy = false;
  
  public BBImageFilterControl(Context context) {
    super(context);
    initViews();
  }

  public BBImageFilterControl(Context context, AttributeSet attr) {
    super(context, attr);
    initViews();
  }

  private void initViews() {
    filterView = new BBFilterImageView(getContext());
    RelativeLayout.LayoutParams params = new LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
    addView(filterView, params);
    setBackgroundColor(Color.BLACK);
  }
  
  
  public void setImageBitmap(Bitmap sourceBitmap) {
    filterView.setImageBitmap(sourceBitmap);
    this.sourceBitmap = sourceBitmap;
  }
  
  public void setImageResource(int resourceId) {
    filterView.setImageResource(resourceId);
    // The view shows its own drawable, so a separately decoded bitmap is kept as the input that
    // filters read.
    this.sourceBitmap = BitmapFactory.decodeResource(getResources(), resourceId);
  }

  /**
   * Gets the available filters for this control, as a list of filter effect ids.
   */
  public List<Integer> getAvailableFilters() {
    // Builds a new list on each call, in a fixed order; id 0, the unfiltered view, is not in it.
    ArrayList<Integer> effects = new ArrayList<Integer>();
    effects.add(7);
    effects.add(8);
    effects.add(5);
    effects.add(4);
    effects.add(2);
    effects.add(3);
    effects.add(1);
    effects.add(6);
    return effects;
  }

  // effect id 0 shows the source bitmap unfiltered
  public final void applyEffect(int effectId) {
    // The id is stored for resetFilterView, and the overlay is switched off so it does not linger
    // from the previous effect. For non-zero ids it can only come back on after the task has
    // finished.
    this.effectId = effectId;
    filterView.setEffect(-1);
    if (effectId == 0) {
      filterView.setImageBitmap(sourceBitmap);
    } else {
      new FilterTask(this).execute(new Integer[] {effectId});
    }
  }
  
  // these effects also get the darkened-edge overlay of the image view
  public final void resetFilterView() {
    switch (effectId) {
    case 3:
    case 6:
    case 7:
      filterView.setEffect(0);
      break;
    default:
      break;
    }
  }
  
  public final boolean isBusy() {
    return busy;
  }
  
  /**
   * The first call creates the bar and adds it, centered; later calls only make it visible again.
   */
  public final void showProgress() {
    if (progressBar != null) {
      progressBar.setVisibility(VISIBLE);
    } else {
      progressBar = new ProgressBar(getContext());
      progressBar.setMax(100);
      progressBar.setIndeterminate(false);
      RelativeLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
      params.addRule(CENTER_IN_PARENT);
      addView(progressBar, params);
    }
  }
  
  public final void hideProgress() {
    if (progressBar != null) {
      progressBar.setVisibility(INVISIBLE);
    }
  }

  public final void release() {
    filterView.setEffect(-1);
    // The image is detached before the bitmaps are recycled, so the view is not left holding a
    // recycled bitmap.
    filterView.setImageBitmap(null);
    if (sourceBitmap != null) {
      sourceBitmap.recycle();
      sourceBitmap = null;
    }
    if (filteredBitmap != null) {
      filteredBitmap.recycle();
      filteredBitmap = null;
    }
  }
}
