/*
 * Download callback for one flake image. When the download finishes, the bytes go through
 * FileCache.writeFileIfAbsent to the path StorageChecker gives for the image name; errors are
 * dropped without logging.
 */
package com.veltenex.media;

import com.renvemex.network.download.DownloadCallback;
import com.veltenex.download.FileCache;

final class FlakeImageCallback implements DownloadCallback
{
    final FlakeManager flakeManager;
    final String       imageName;

    FlakeImageCallback(FlakeManager flakeManager, String imageName)
    {
        this.flakeManager = flakeManager;
        this.imageName = imageName;
    }

    @Override
    public final void onFinish(byte[] imageData, int fileSize)
    {
        String filepath = StorageChecker.getInstance().getFlakePath(imageName);
        FileCache.getInstance().writeFileIfAbsent(filepath, imageData, fileSize);
    }

    @Override
    public final void onError(int errorId)
    {
    }

}
