/*
 * Image-loading job for one sticker, or for a package's base image, whose image view is held
 * weakly. load returns the bitmap from local storage when the file exists and decodes. Otherwise
 * it starts a download keyed by stk. plus the key and returns null, leaving the result to
 * BitmapLoadCallback, which receives this loader.
 */
package com.veltenex.media;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.veltenex.image.ImageLoadRunnable;
import com.veltenex.data.chat.DiskCache;
import com.veltenex.download.AvatarDownloader;
import com.veltenex.util.HashUtil;

import java.lang.ref.WeakReference;

public final class StickerImageLoader extends ImageLoadRunnable
{

    public StickerImageLoader(String locator, ImageView view,
            boolean thumbnail)
    {
        super();
        this.key = locator;
        this.imageView = new WeakReference<>(view);
        this.remoteKey = StickerCatalog.getStickerUrl(key);
        this.thumbnail = thumbnail;
    }

    public StickerImageLoader(String packageRef, ImageView view)
    {
        super();
        this.key = packageRef;
        this.imageView = new WeakReference<>(view);
        this.remoteKey = StickerCatalog.getStickerBaseUrl(packageRef);
        this.thumbnail = false;
    }

    @Override
    public final Bitmap load()
    {
        // The file name is the MD5 of the remote URL, with _thumb appended before hashing for
        // thumbnails; StickerSaveTask names its files the same way, so stickers it saved are found
        // here.
        localPath = HashUtil.md5(this.thumbnail ? this.remoteKey
                + "_thumb" : this.remoteKey);
        String path = this.thumbnail ? StoragePaths.getInstance().getStickerThumbPath(localPath)
                : StoragePaths.getInstance().getStickerPath(localPath);

        // A file that exists but does not decode also falls through to a new download.
        if (StoragePaths.isExistingFile(path))
        {
            Bitmap bitmap = DiskCache.getInstance().loadBitmap(path);
            if (bitmap != null)
            {
                return bitmap;
            }
        }

        AvatarDownloader
                .getInstance()
                .download(this.remoteKey, "stk." + this.key,
                        new BitmapLoadCallback(this));

        return null;
    }

    String localPath;
    WeakReference<ImageView> imageView;
    boolean thumbnail;
    String remoteKey;
    final String key;
}
