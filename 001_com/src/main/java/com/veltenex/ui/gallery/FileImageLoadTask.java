/*
 * Background load step for a gallery thumbnail: it turns the stored file path into a file Uri and
 * asks the disk cache for a bitmap bounded by the current GalleryLayout.rowSize in both
 * dimensions.
 */
package com.veltenex.ui.gallery;

import android.graphics.Bitmap;
import android.net.Uri;

import com.veltenex.data.chat.DiskCache;
import com.veltenex.image.ImageLoadRunnable;
import com.veltenex.ui.gallery.base.GalleryLayout;

import java.io.File;

final class FileImageLoadTask extends ImageLoadRunnable {
    final BBGalleryImageView view;
    private final String path;

    public FileImageLoadTask(BBGalleryImageView in_view, String in_path) {
        super();
        this.view = in_view;
        this.path = in_path;
    }

    public final Bitmap load() {
        final Uri uri = Uri.fromFile(new File(path));
        return DiskCache.getInstance().loadBitmap(uri, GalleryLayout.rowSize,
                GalleryLayout.rowSize, false);
    }
}
