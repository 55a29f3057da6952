/*
 * Callback after the large avatar download. If the view still shows this id, it shows the large
 * avatar and marks it loaded, or else falls back to the normal avatar. showBitmap is called even
 * when both lookups return null.
 */
package com.veltenex.ui.control;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.veltenex.media.AvatarManager;

final class LoadNetworkBitmapTask implements Runnable {
    final LocalImageLoadTask owner;

    LoadNetworkBitmapTask(LocalImageLoadTask localImageLoadTask) {
        this.owner = localImageLoadTask;
    }

    @Override
    public final void run() {
        ImageView image = this.owner.imageRef.get();
        if (image == null || ((Long) image.getTag()).longValue() != this.owner.id) {
            return;
        }

        Bitmap bitmap = AvatarManager.getInstance().getLargeAvatar(this.owner.id);
        if (bitmap == null) {
            bitmap = AvatarManager.getInstance().getNormalAvatar(Long.valueOf(this.owner.id));
        } else {
            this.owner.loaded = true;
        }

        this.owner.showBitmap(bitmap);
    }
}
