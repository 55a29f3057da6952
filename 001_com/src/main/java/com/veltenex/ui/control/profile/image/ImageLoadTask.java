/*
 * Loads the large avatar for one id into a touch image view. The view is held only through a weak
 * reference, so a pending task never keeps a closed view alive.
 */
package com.veltenex.ui.control.profile.image;

import android.graphics.Bitmap;

import com.veltenex.media.AvatarManager;
import com.veltenex.ui.control.image.BBTouchImageLoadingView;

import java.lang.ref.WeakReference;

final class ImageLoadTask
        implements Runnable
{
    final BBProfileImageLoadingView loadingView;
    final WeakReference viewRef;
    final long avatarId;


    ImageLoadTask(BBProfileImageLoadingView imageloadingview, WeakReference weakReference, long l)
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
        // Nothing is fetched once the view is gone, and a null bitmap leaves the current image in
        // place.
        if (touchimageloadingview != null)
        {
            Bitmap bitmap = AvatarManager.getInstance().getLargeAvatar(avatarId);
            if (bitmap != null)
                touchimageloadingview.setImageBitmap(bitmap);
        }
    }
}
