/*
 * Base list row with no layout resource and an empty bind.
 */
package com.veltenex.ui.gallery.base;

import android.view.View;

import com.veltenex.ui.base.BaseItem;

public class GalleryRowAdapter extends BaseItem<GalleryData>
{

    @Override
    protected int _getViewResId()
    {
        return 0;
    }

    @Override
    public void onBindData(View baseView)
    {
    }

    /**
     * Every view reused for a gallery row must be a BBGalleryBaseItemRowView, since this casts it
     * to call bindChildren.
     */
    @Override
    public void onReuse(View baseView)
    {
        ((BBGalleryBaseItemRowView) baseView).bindChildren();
    }

}
