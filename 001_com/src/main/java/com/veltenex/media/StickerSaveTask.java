/*
 * Worker job that writes downloaded sticker bytes to the MD5-named sticker path. When a package
 * progress task is given, it also scales the image to 150 by 150, crops it with
 * ImageCache.cropToRatio and writes it as PNG under the MD5 of the path plus _thumb. It then
 * counts the sticker in that task and dispatches an update.
 */
package com.veltenex.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.veltenex.data.chat.DiskCache;
import com.veltenex.util.AppLog;
import com.veltenex.util.HashUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

final class StickerSaveTask implements Runnable
{
    final String path;
    final byte[] data;
    final StickerPackageProgress task;

    StickerSaveTask(String path, byte[] data, StickerPackageProgress task)
    {
        this.path = path;
        this.data = data;
        this.task = task;
    }

    @Override
    public final void run()
    {
        try
        {
            String uid = HashUtil.md5(path);
            String savePath = StoragePaths.getInstance().getStickerPath(uid);
            DiskCache.getInstance().writeFile(savePath, data, data.length);

            if (this.task != null)
            {
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0,
                        data.length);
                Bitmap scaled = DiskCache.getInstance().scaleBitmap(bitmap, THUMBNAIL, THUMBNAIL);
                // scaleBitmap may return the very same object; only a distinct original is
                // recycled, so the bitmap still in use is not freed.
                if (scaled != bitmap && !bitmap.isRecycled())
                {
                    bitmap.recycle();
                }

                // generate thumbnails
                Bitmap thumbnail = ImageCache.cropToRatio(scaled, true);

                String thumbnailUid = HashUtil.md5(path + "_thumb");
                savePath = StoragePaths.getInstance().getStickerThumbPath(thumbnailUid);
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();

                thumbnail.compress(Bitmap.CompressFormat.PNG, 100, bytes);
                byte[] cache = bytes.toByteArray();
                bytes.close();

                DiskCache.getInstance().writeFile(savePath, cache,
                        cache.length);
                thumbnail.recycle();

                // Reached only after both files are written; an IOException or OutOfMemoryError
                // earlier is logged and the sticker is not counted.
                this.task.increment();
                this.task.dispatchUpdate();
            }
        }
        catch (IOException e)
        {
            AppLog.logException(e);
        }
        catch (OutOfMemoryError e)
        {
            AppLog.error("out of memory when generate sticker");
        }
    }

    /**
     * Width and height passed to scaleBitmap for the thumbnail source.
     */
    static final int THUMBNAIL = 150;
}
