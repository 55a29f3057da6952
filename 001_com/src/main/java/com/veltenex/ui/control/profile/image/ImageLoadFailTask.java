/*
 * Reports a failed image load by showing a logged toast. If the touch image view can still be
 * reached through its weak reference, it also switches that view to its failed state.
 */
package com.veltenex.ui.control.profile.image;

import com.zalsabex.StringResources;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.ui.control.image.BBTouchImageLoadingView;

import java.lang.ref.WeakReference;

final class ImageLoadFailTask
        implements Runnable
{
    final BBProfileImageLoadingView loadingView;
    final WeakReference viewRef;

    ImageLoadFailTask(BBProfileImageLoadingView imageloadingview, WeakReference weakReference)
    {
        super();
        loadingView = imageloadingview;
        viewRef = weakReference;
    }

    @Override
    public final void run()
    {
        // The toast appears even when the view has already been collected.
        ToastManager.getInstance().showToastWithLogRes(StringResources.image_load_fail);
        BBTouchImageLoadingView mtouchimageview = (BBTouchImageLoadingView)viewRef.get();
        if (mtouchimageview != null)
        {
            mtouchimageview.showLoadFailed();
        }
    }
}
