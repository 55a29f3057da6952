/*
 * Main-thread step after a download that shows the stored file in the loader's target view, as an
 * animated GIF or as a bitmap, then hides the progress indicator.
 */
package com.zalsabex.ui.view.chat;

import com.veltenex.image.BBImageLoadingView;
import com.veltenex.media.StoragePaths;

final class ImageDisplayRunnable implements Runnable {
    final ImageLoadCallback loader;
    final boolean isGif;
    
    ImageDisplayRunnable(ImageLoadCallback loader, boolean isGif) {
        this.loader = loader;
        this.isGif = isGif;
    }
    
    @Override
    public final void run() {
        BBImageLoadingView imageView = (BBImageLoadingView) loader.getTarget();
        // When the loader no longer has a target view, nothing is shown.
        if (imageView != null) {
            if (isGif) {
                imageView.setImageGifFile(StoragePaths.getInstance().getImagePath(loader.url2));
            } else {
                imageView.setImageBitmapFile(loader.url2);
            }
            imageView.hideProgress();
        }
    }
    
}
