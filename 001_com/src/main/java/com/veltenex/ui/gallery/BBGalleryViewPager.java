/*
 * Full-screen pager over a list of ImageItem whose pages come from GalleryPagerAdapter. It shares
 * touch handling with zoomable pages: the drag callbacks switch whether parents may intercept
 * touches, and canScroll asks a BBTouchImageLoadingView whether its image can still pan before the
 * pager takes a horizontal swipe.
 */
package com.veltenex.ui.gallery;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.veltenex.ui.control.DragListener;
import com.veltenex.ui.control.image.BBTouchImageLoadingView;
import com.veltenex.ui.gallery.album.model.ImageItem;

import java.util.ArrayList;

public class BBGalleryViewPager extends ViewPager implements DragListener {

    final ArrayList<ImageItem> items;
    /**
     * The adapter reads this when it creates a page, so a change affects only pages created
     * afterwards.
     */
    View.OnClickListener imageTapListener;

    public BBGalleryViewPager(Context context, ArrayList items) {
        super(context);
        this.items = items;
        setAdapter(new GalleryPagerAdapter(this));
    }

    public void onDragInMiddle() {
        requestDisallowInterceptTouchEvent(true);
    }

    public void onDragReachedEdge() {
        requestDisallowInterceptTouchEvent(false);
    }

    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        if (v instanceof BBTouchImageLoadingView) {
            return ((BBTouchImageLoadingView) v).canScrollImage(dx);
        }

        return super.canScroll(v, checkV, dx, x, y);
    }

    public void setImageTapListener(View.OnClickListener l) {
        imageTapListener = l;
    }

    public final void clearTapListener() {
        imageTapListener = null;
    }

}
