/*
 * Opens a preview popup for one post image when clicked, showing the stored URL as a GIF file
 * anchored at the clicked view.
 */
package com.zalsabex.ui.view.buzz.post;

import android.view.View;

import com.veltenex.image.ImagePreviewPopup;

final class PostImageClickListener implements View.OnClickListener
{

    ImageProcessResultCallback holder;
    String imageUrl;

    PostImageClickListener(ImageProcessResultCallback h, String imgUrl)
    {
        holder = h;
        imageUrl = imgUrl;
    }

    @Override
    public final void onClick(View v)
    {
        // The popup takes its context from the holder's image view.
        ImagePreviewPopup popup = new ImagePreviewPopup(holder.imageView.getContext());
        popup.showGifFile(imageUrl);
        popup.showAt(v, 0, 0);
    }
}
