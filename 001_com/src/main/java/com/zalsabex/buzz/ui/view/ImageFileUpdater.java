/*
 * Main-thread step posted by ImageSaveCallback after a save: it shows the saved file at url2 on
 * the callback's target view as an animated GIF or a bitmap according to the flag.
 */
package com.zalsabex.buzz.ui.view;

final class ImageFileUpdater implements Runnable {
    final ImageSaveCallback parent;
    final boolean isGif;

    ImageFileUpdater(ImageSaveCallback saveCallback, boolean isGif) {
        this.parent = saveCallback;
        this.isGif = isGif;
    }

    @Override
    public final void run() {
        BBBuzzImageBrowserImageView imageView = (BBBuzzImageBrowserImageView) this.parent.getTarget();
        // A null target ends the run with nothing shown.
        if (imageView != null) {
            if (this.isGif) {
                imageView.setImageGifFile(this.parent.url2);
                return;
            }
            imageView.setImageBitmapFile(this.parent.url2);
        }
    }
}
