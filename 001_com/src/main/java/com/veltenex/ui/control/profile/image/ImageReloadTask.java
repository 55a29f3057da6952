/*
 * Replaces a touch image view's image with the normal-size avatar for one id. This happens only
 * while the view, held through a weak reference, still exists and reports that it is loading.
 */
package com.veltenex.ui.control.profile.image;

import android.graphics.Bitmap;

import com.veltenex.media.AvatarManager;
import com.veltenex.ui.control.image.BBTouchImageLoadingView;

import java.lang.ref.WeakReference;

final class ImageReloadTask
        implements Runnable
{
    final BBProfileImageLoadingView loadingView;


    final WeakReference viewRef;

    final long avatarId;


    ImageReloadTask(BBProfileImageLoadingView imageloadingview, WeakReference weakReference, long l)
    {
        super();
        loadingView = imageloadingview;
        viewRef = weakReference;
        avatarId = l;
        
    }


    @Override
    public final void run()
    {
        BBTouchImageLoadingView touchimageloadingview = (BBTouchImageLoadingView)viewRef.get();
        // Once the view has finished loading or been collected, the task does nothing, so a late
        // run cannot replace an image that has already arrived.
        if (touchimageloadingview != null && touchimageloadingview.isLoading())
        {
            Bitmap bitmap = AvatarManager.getInstance().getNormalAvatar(Long.valueOf(avatarId));
            touchimageloadingview.setImageBitmap(bitmap);
        }
    }
}
