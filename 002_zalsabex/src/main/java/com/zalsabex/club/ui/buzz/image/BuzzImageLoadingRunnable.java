/*
 * Delivers a loaded drawable to the loading target held by its task. Posted as a runnable, it
 * hides the loading indicator and shows the image.
 */
package com.zalsabex.club.ui.buzz.image;

import android.graphics.drawable.Drawable;

import com.ixtefen.android.uikit.image.loader.ImageLoadingTarget;

class BuzzImageLoadingRunnable implements Runnable
{
    private final BuzzImageLoadingTask task;
    private final Drawable image;
    
    BuzzImageLoadingRunnable(BuzzImageLoadingTask task, Drawable image)
    {
        this.task = task;
        this.image = image;
    }
    
    @Override
    public void run()
    {
        ImageLoadingTarget imageLoadingView = task.mImageLoadingView.get();
        // A cancelled task, a cleared target or a null image ends the run with no change, so the
        // target stays in its loading state.
        if (task.mIsCancelled || imageLoadingView == null || image == null)
        {
            return;
        }
        imageLoadingView.hideLoading();
        imageLoadingView.showImage(image);
    }
}
