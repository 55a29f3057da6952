/*
 * List adapter over gallery rows; filtering is passed unchanged to the base adapter.
 */
package com.veltenex.ui.gallery.base;

import com.veltenex.ui.base.BaseListAdapter;

public abstract class BaseFilterAdapter extends BaseListAdapter<GalleryRowAdapter>
{
    @Override
    public void performFilter(String searchKey)
    {
        super.performFilter(searchKey);
    }
}
