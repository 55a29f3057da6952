/*
 * One grid row in the list. It builds a row view, recognises views it can reuse, and hands its
 * ImageListData items to the view on bind.
 */
package com.veltenex.ui.gallery.album.rows;

import android.content.Context;
import android.view.View;

import com.veltenex.ui.gallery.album.model.ImageListData;
import com.veltenex.ui.gallery.album.view.BBGalleryImageItemRowView;
import com.veltenex.ui.gallery.base.GalleryRowAdapter;

public final class ImageRowItem extends GalleryRowAdapter
{
    /**
     * Passed on as the row view's type value, which chooses between single and multiple-selection
     * cells.
     */
    private final int columnCount;

    public ImageRowItem(int columnCount)
    {
        this.columnCount = columnCount;
    }

    @Override
    public final int getItemViewType()
    {
        // Single view type; GalleryAdapter allows five types.
        return 0;
    }

    @Override
    public final boolean isRightView(View v)
    {
        // Only row views of this class are reused for this row.
        return v instanceof BBGalleryImageItemRowView;
    }

    @Override
    public final View createUI(Context context)
    {
        return new BBGalleryImageItemRowView(context, columnCount);
    }

    @Override
    public final void onBindData(View baseView)
    {
        BBGalleryImageItemRowView imageItemRowView = (BBGalleryImageItemRowView) baseView;
        // m_data must be an ImageListData, as AlbumLoader sets it, or the cast fails.
        imageItemRowView.setItems(((ImageListData) m_data).getItems());
    }
}
