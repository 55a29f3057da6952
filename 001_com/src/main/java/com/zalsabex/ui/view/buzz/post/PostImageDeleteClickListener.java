/*
 * Removes the one image item it was built for from the post view's image grid, reached through the
 * load callback that created this listener.
 */
package com.zalsabex.ui.view.buzz.post;

import android.view.View;

import com.veltenex.ui.control.ImageItem;

final class PostImageDeleteClickListener implements View.OnClickListener
{

    PostImageLoadCallback callback;
    ImageItem item;

    PostImageDeleteClickListener(PostImageLoadCallback cb, ImageItem it)
    {
        callback = cb;
        item = it;
    }

    @Override
    public final void onClick(View v)
    {
        callback.view.imageGrid.removeItem(item);
    }
}
