/*
 * Handles taps on the check mark by firing a select-image event with the cell's path and the cell
 * itself. It does not change the mark, which changes only through setSelected.
 */
package com.veltenex.ui.gallery.album.view;

import android.view.View;

import com.veltenex.core.event.ChatEvents;
import com.veltenex.ui.gallery.album.ItemSelectionEvent;

final class MultipleItemClickListener implements View.OnClickListener
{
    final BBGalleryMultipleImageItemView owner;

    MultipleItemClickListener(BBGalleryMultipleImageItemView owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v)
    {
        // Requires an item to be bound to the cell, since it reads owner.imageInfo.
        ChatEvents.getInstance().getSelectImage().fire(
                new ItemSelectionEvent(owner.imageInfo.getPath(), owner, null));
    }
}
