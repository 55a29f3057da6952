/*
 * Forwards clicks on a cell's image to that cell's onItemClick, which the single and multiple
 * cells override.
 */
package com.veltenex.ui.gallery.album.view;

import android.view.View;

final class ItemClickListener implements View.OnClickListener
{
    final BBGalleryImageItemBaseView owner;

    ItemClickListener(BBGalleryImageItemBaseView owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v)
    {
        owner.onItemClick();
    }
}
