/*
 * Loads an avatar for an ImageView, preferring the large version. load returns a cached large
 * bitmap if one exists. Otherwise it shows the cached square bitmap or downloads it, and it also
 * requests the large one. The id stored in the view's tag lets each posted callback skip a view
 * that has since been given another id.
 */
package com.veltenex.ui.control;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.veltenex.image.ImageLoadRunnable;
import com.veltenex.loop.MainThread;
import com.veltenex.media.AvatarManager;

import java.lang.ref.WeakReference;

final class LocalImageLoadTask extends ImageLoadRunnable {
    final long id;
    WeakReference<ImageView> imageRef;
    /**
     * Set once the large avatar is used, so a square avatar that arrives later never replaces it.
     */
    boolean loaded;

    public LocalImageLoadTask(long id, ImageView v) {
        this.id = id;
        v.setTag(id);
        this.imageRef = new WeakReference<ImageView>(v);
        this.loaded = false;
    }

    @Override
    public final Bitmap load() {
        Bitmap bitmap;
        if ((bitmap = AvatarManager.getInstance().getLargeAvatar(id)) != null) {
            this.loaded = true;
        } else {
            if ((bitmap = AvatarManager.getInstance().getSquareAvatar(Long.valueOf(id))) != null) {
                this.showBitmap(bitmap);
            } else {
                AvatarManager.getInstance().downloadAvatar(id, new LoadBitmapTask(this));
            }

            AvatarManager.getInstance().downloadLargeAvatar(id, new LoadNetworkBitmapTask(this), new NoOpTask(this));
        }

        return bitmap;
    }

    public final void showBitmap(Bitmap bitmap) {
        MainThread.getInstance().post(new SetBitmapOnLoadTask(this, bitmap));
    }
}
