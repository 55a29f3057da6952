/*
 * Image cell without a check mark; tapping it fires the show-full-image event with the bound
 * item's path.
 */
package com.veltenex.ui.gallery.album.view;

import android.content.Context;

import com.veltenex.core.event.ChatEvents;

public class BBGallerySingleImageItemView extends BBGalleryImageItemBaseView
{
    
    public BBGallerySingleImageItemView(Context context)
    {
        super(context);
    }
    
    @Override
    protected final void onItemClick()
    {
        ChatEvents.getInstance().getShowFullImage().fire(imageInfo.getPath());
    }
}
