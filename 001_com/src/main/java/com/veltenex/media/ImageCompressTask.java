/*
 * Background Runnable that decodes the image bytes, compresses them with
 * ThumbnailHelper.compressToMaxSize using the limits 7000 and 80, stores the result through
 * ChatImageStore and posts the returned hash to the main thread. Success and failure both report
 * on the main thread.
 */
package com.veltenex.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.veltenex.loop.MainThread;

final class ImageCompressTask implements Runnable
{

    final byte[]                 imageData;
    final boolean                compressFlag;
    final ThumbnailCallback callback;


    ImageCompressTask(byte[] imageData, boolean x,
            ThumbnailCallback imageCompressCallback)
    {
        this.imageData = imageData;
        this.compressFlag = x & true;
        this.callback = imageCompressCallback;
    }

    public final void run()
    {
        try
        {
            final Bitmap bm = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);

            byte[] compressedData = ThumbnailHelper.compressToMaxSize(bm, 7000, 80);

            ChatImageStore hasher = ChatImageStore.getInstance();
            String imageHash = hasher.saveImage(compressedData, compressFlag);
            // The decoded bitmap is recycled once the compressed bytes exist, since only those
            // bytes are needed afterwards.
            bm.recycle();

            MainThread.getInstance().post(new ImageCompressCallback(this, imageHash, compressedData));
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Any exception while decoding, compressing or saving posts CachedBitmapNullNotifier
            // instead of the result callback.
            MainThread.getInstance().post(new CachedBitmapNullNotifier(this));
        }
    }
}
