/*
 * A horizontal row of GalleryLayout.rowCount square cells. The constructor creates the cells, and
 * bindChildren readies them for reuse by showing all of them and cancelling their loads. setItems
 * fills cells from a list and hides the unused ones.
 */
package com.veltenex.ui.gallery.album.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.veltenex.util.DimensionConstants;
import com.veltenex.ui.gallery.base.BBGalleryBaseItemRowView;
import com.veltenex.ui.gallery.base.BBPickImageItemBaseView;
import com.veltenex.ui.gallery.base.GalleryLayout;

import java.util.List;

public abstract class BBGalleryImageItemRowBaseView<T> extends BBGalleryBaseItemRowView
{

    protected final int viewType;

    public BBGalleryImageItemRowBaseView(Context context, int viewType)
    {
        super(context);

        // Assigned before initChildren, so that createItemView in subclasses can read it.
        this.viewType = viewType;

        initChildren(context);
    }

    @Override
    protected final void initChildren(Context context)
    {
        int cloumn = GalleryLayout.rowCount;
        // Each cell is rowSize by rowSize, with sizeTwo padding on every side.
        int size = GalleryLayout.rowSize;

        for (int i = 0; i < cloumn; i++)
        {
            // image view
            BBPickImageItemBaseView imageView = createItemView(context);

            // add itemview
            this.addView(imageView, new LayoutParams(size, size));

            // set padding on all sides
            imageView.setPadding(DimensionConstants.sizeTwo, DimensionConstants.sizeTwo,
                    DimensionConstants.sizeTwo, DimensionConstants.sizeTwo);
        }
    }

    @Override
    protected final void bindChildren()
    {
        // Called from GalleryRowAdapter.onReuse; it is the only place that makes hidden cells
        // visible again.
        int column = GalleryLayout.rowCount;

        for (int i = 0; i < column; i++)
        {
            // image view
            getChildAt(i).setVisibility(View.VISIBLE);
            ((BBPickImageItemBaseView) getChildAt(i)).cancelLoading();
        }
    }

    public void setItems(List<T> items)
    {
        // items must hold at most rowCount entries, since each index is read back as a child;
        // AlbumLoader keeps every row within that limit.
        int column = items.size();

        for (int i = 0; i < column; i++)
        {
            // image view
            BBPickImageItemBaseView imageView = (BBPickImageItemBaseView) getChildAt(i);

            // Needs an exact class match, so an item whose class differs from the cell's info
            // class is skipped and the cell keeps its previous content.
            T t = items.get(i);
            // Only valid image has the same type with the view !
            if (imageView.getImageInfoClass().equals(t.getClass()))
                imageView.setImageInfo(t);
        }

        // With 2 items and rowCount 4, cells 2 and 3 are hidden.
        for (int i = column; i < GalleryLayout.rowCount; i++)
        {
            getChildAt(i).setVisibility(View.GONE);
        }
    }
    
    protected abstract BBPickImageItemBaseView createItemView(Context context);

}
