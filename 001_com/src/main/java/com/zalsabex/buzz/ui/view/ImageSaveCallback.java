/*
 * Download listener for a browser image: it stores the bytes under url2, decides whether they form
 * a GIF, and posts an ImageFileUpdater so the main thread shows the file. Save failures are logged
 * and nothing is displayed.
 */
package com.zalsabex.buzz.ui.view;

import android.text.TextUtils;

import com.veltenex.image.FileImageDownloadListener;
import com.veltenex.image.ImageTarget;
import com.veltenex.loop.MainThread;
import com.veltenex.media.ImageStore;
import com.veltenex.data.chat.DiskCache;
import com.veltenex.model.SendItem;
import com.veltenex.util.AppLog;

final class ImageSaveCallback extends FileImageDownloadListener
{
    final BBBuzzImageBrowserImageView imageView;

    public ImageSaveCallback(BBBuzzImageBrowserImageView imageView, SendItem requestItem, ImageTarget target)
    {
        super(requestItem.getPath(), target);
        this.imageView = imageView;
    }

    @Override
    public final void onFinish(byte[] data, int len)
    {
        if (ImageStore.getInstance().saveBytesForKey(url2, data, len) == false)
        {
            AppLog.error("save image error:%s", url2);
            return;
        }

        boolean isGif;
        // The GIF check reads the data only when mediaInfo has no sub-tag yet and records "gif" or
        // "img" there; later loads reuse that tag, so the first result sticks.
        if (TextUtils.isEmpty(this.imageView.mediaInfo.getSubMetaTag()))
        {
            if (DiskCache.isGif(data))
            {
                this.imageView.mediaInfo.setSubMetaTag("gif");
                isGif = true;
            }
            else
            {
                this.imageView.mediaInfo.setSubMetaTag("img");
                isGif = false;
            }
        }
        else
        {
            isGif = "gif".equals(this.imageView.mediaInfo.getSubMetaTag());
        }

        MainThread.getInstance().post(new ImageFileUpdater(this, isGif));
    }
}
