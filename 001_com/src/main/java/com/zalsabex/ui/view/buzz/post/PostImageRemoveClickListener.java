/*
 * Removes a single image item, fixed at construction, from the image grid of the holder's image
 * view when its control is clicked.
 */
package com.zalsabex.ui.view.buzz.post;

import android.view.View;

import com.veltenex.ui.control.ImageItem;

final class PostImageRemoveClickListener implements View.OnClickListener
{

    ImageProcessResultCallback holder;
    ImageItem item;

    PostImageRemoveClickListener(ImageProcessResultCallback h, ImageItem it)
    {
        holder = h;
        item = it;
    }

    @Override
    public final void onClick(View v)
    {
        holder.imageView.imageGrid.removeItem(item);
    }
}
