/*
 * Handles a sticker bitmap once it has been decoded. It saves the downloaded bytes to disk, scales
 * the image to 150x150, crops it with ImageCache.cropToRatio and writes that result as a PNG
 * thumbnail file. It then posts either the cropped or the original bitmap to MainThread through
 * ImageSetRunnable, but only if the target view still carries the request key. Intermediate
 * bitmaps are recycled as soon as nothing later reads them.
 */
package com.veltenex.media;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.veltenex.loop.MainThread;
import com.veltenex.data.chat.DiskCache;
import com.veltenex.download.BitmapCallback;
import com.veltenex.util.AppLog;
import com.veltenex.util.HashUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

final class BitmapLoadCallback extends BitmapCallback {
    final StickerImageLoader request;

    BitmapLoadCallback(StickerImageLoader req) {
        this.request = req;
    }

    @Override
    public final void onDecoded(Bitmap bm, byte[] buffer) {
        AppLog.info("get image loaded %s", this.request.key);
        // Thumbnail requests store the raw bytes under the md5 of remoteKey. Other requests store
        // them under localPath.
        String fname = this.request.thumbnail ? HashUtil.md5(this.request.remoteKey) : this.request.localPath;

        try {
            String filePath = StoragePaths.getInstance().getStickerPath(fname);
            // A failed write is only logged, so the thumbnail is still built and the view is still
            // updated.
            DiskCache.getInstance().writeFile(filePath, buffer, buffer.length);
        } catch (IOException e) {
            AppLog.logException(e);
        }

        // scaled to 150x150
        Bitmap thumbnail = DiskCache.scaleBitmap(bm, 150, 150);

        // Thumbnail requests post cropped rather than bm, so bm can be recycled once scaling has
        // produced a separate bitmap.
        if (this.request.thumbnail && !thumbnail.equals(bm)) {
            bm.recycle();
        }

        Bitmap cropped = ImageCache.cropToRatio(thumbnail, false);

        // Thumbnail is freed only when cropping made a new bitmap and thumbnail is not bm itself.
        // Otherwise it is still the bitmap in use.
        if (!thumbnail.equals(cropped)) {
            if (!bm.equals(thumbnail)) {
                thumbnail.recycle();
            }
        }

        String thumbFile = StoragePaths.getInstance().getStickerThumbPath(this.request.localPath);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        cropped.compress(Bitmap.CompressFormat.PNG, 100, bos);
        byte[] thumbBuffer = bos.toByteArray();

        try {
            DiskCache.getInstance().writeFile(thumbFile, thumbBuffer, thumbBuffer.length);
        } catch (IOException e) {
            AppLog.logException(e);
        }

        // Full requests post bm, so the cropped copy is needed only for the thumbnail file.
        if (!this.request.thumbnail) {
            if (!cropped.equals(bm)) {
                cropped.recycle();
                // bm can not be recycled here
            }
        }

        ImageView imageView = this.request.imageView.get();
        // The view may have been reused for another key while loading. A mismatched tag means the
        // bitmap is stale and is dropped.
        if (imageView != null && ((String) imageView.getTag()).equals(this.request.key)) {
            StickerImageLoader req = this.request;
            Bitmap bitmap2Post = this.request.thumbnail ? cropped : bm;
            MainThread.getInstance().post(new ImageSetRunnable(req, bitmap2Post));
        }
    }
}
