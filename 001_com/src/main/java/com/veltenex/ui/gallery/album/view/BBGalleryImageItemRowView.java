/*
 * Row of ImageItem cells whose type value chooses the cell: the value 290 gives multiple-selection
 * cells with check marks, and any other value gives single cells.
 */
package com.veltenex.ui.gallery.album.view;

import android.content.Context;

import com.veltenex.ui.gallery.album.model.ImageItem;
import com.veltenex.ui.gallery.base.BBPickImageItemBaseView;

public class BBGalleryImageItemRowView extends BBGalleryImageItemRowBaseView<ImageItem>
{

    public BBGalleryImageItemRowView(Context context, int viewType)
    {
        super(context, viewType);
    }

    @Override
    protected final BBPickImageItemBaseView createItemView(Context context)
    {
        return viewType == 290 ? new BBGalleryMultipleImageItemView(context)
                : new BBGallerySingleImageItemView(context);
    }
    
}
