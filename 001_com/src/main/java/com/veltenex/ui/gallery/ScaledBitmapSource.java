/*
 * Loads the full-screen bitmap for one page by asking the disk cache for a scaled bitmap of the
 * file, with the fixed 640 and 960 arguments; the page view requests it asynchronously.
 */
package com.veltenex.ui.gallery;

import android.graphics.Bitmap;
import android.net.Uri;

import com.veltenex.data.chat.DiskCache;
import com.veltenex.ui.control.image.BitmapSource;

import java.io.File;

final class ScaledBitmapSource implements BitmapSource {
    final GalleryPagerAdapter adapter;
    final String path;

    ScaledBitmapSource(GalleryPagerAdapter in_adapter, String in_path) {
        adapter = in_adapter;
        path = in_path;
    }

    public final Bitmap loadBitmap() {
        return DiskCache.getInstance().loadScaledBitmap(Uri.fromFile(new File(path)), 640, 960);
    }
}
