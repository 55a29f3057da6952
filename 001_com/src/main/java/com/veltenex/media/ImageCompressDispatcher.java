/*
 * Entry points that queue image work on BackgroundTasks: compressAndSend runs an ImageCompressTask
 * with its flag set to false, and compressAndUpload runs a BitmapDecodeTask for a share target.
 */
package com.veltenex.media;

import com.veltenex.loop.BackgroundTasks;

public final class ImageCompressDispatcher
{
    public static void compressAndSend(byte[] imageData, boolean x, ThumbnailCallback callback)
    {
        BackgroundTasks.getInstance().post(new ImageCompressTask(imageData, false, callback));
    }

    public static void compressAndUpload(byte[] imageData, ShareTarget target, ThumbnailCallback callback)
    {
        BackgroundTasks.getInstance().post(new BitmapDecodeTask(imageData, callback, target));
    }
}
