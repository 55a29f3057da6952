/*
 * Callback after the small avatar download. Unless the view is gone or its tag now holds another
 * id, it shows the square avatar, but only if the large one has not already been shown.
 */
package com.veltenex.ui.control;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.veltenex.media.AvatarManager;

final class LoadBitmapTask implements Runnable {
    final LocalImageLoadTask owner;

    LoadBitmapTask(LocalImageLoadTask localImageLoadTask) {
        this.owner = localImageLoadTask;
    }

    @Override
    public final void run() {
        ImageView image = this.owner.imageRef.get();
        if (image == null || ((Long) image.getTag()).longValue() != this.owner.id) {
            return;
        }

        Bitmap bitmap = AvatarManager.getInstance().getSquareAvatar(Long.valueOf(this.owner.id));
        if (bitmap != null && !this.owner.loaded) {
            this.owner.showBitmap(bitmap);
        }
    }
}
