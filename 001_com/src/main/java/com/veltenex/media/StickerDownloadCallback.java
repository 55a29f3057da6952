/*
 * Download listener for one sticker of a package. On success it builds the sticker URL from the
 * stored package/file suffix and queues the bytes for saving on the worker queue along with the
 * package's progress task. On error it removes that task from the manager's pending list, so the
 * package no longer reports as downloading.
 */
package com.veltenex.media;

import com.renvemex.network.download.DownloadCallback;

public final class StickerDownloadCallback implements DownloadCallback
{
     public StickerDownloadCallback(final String url, final StickerPackageProgress task)
     {
         super();
         this.task = task;
         this.url = url;
     }

     @Override
     public final void onFinish(byte[] data, int length)
     {
         String stickerUrl = StickerCatalog.getStickerUrl(url);
         StickerManager.saveStickerAsync(data, stickerUrl, task);
     }

     @Override
     public final void onError(int code)
     {
         StickerManager.dropTask(StickerManager.getInstance(), task);
     }

     private StickerPackageProgress task;
     private String url;
}
