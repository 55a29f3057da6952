/*
 * Main-thread Runnable posted after a compression. It calls the task's
 * ThumbnailCallback.onThumbnailReady with the image hash and a null second argument.
 */
package com.veltenex.media;

final class ImageCompressCallback implements Runnable
{
    final ImageCompressTask task;
    final String imageHash;
    final byte[]    compressedData;


    ImageCompressCallback(ImageCompressTask task, String imageHash, byte[] compressedData)
    {
        this.task = task;
        this.imageHash = imageHash;
        this.compressedData = compressedData;
    }

    public final void run()
    {
        task.callback.onThumbnailReady(imageHash, null);
    }

}
