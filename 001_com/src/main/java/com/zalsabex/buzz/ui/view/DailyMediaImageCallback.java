/*
 * Download listener for a daily-media file: it stores the bytes under url2, settles whether the
 * file is a GIF, and posts a ThumbnailUpdater to the main thread to display it and refresh the
 * thumbnail. A save failure is only logged and nothing is posted.
 */
package com.zalsabex.buzz.ui.view;

import android.text.TextUtils;

import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.image.FileImageDownloadListener;
import com.veltenex.image.ImageTarget;
import com.veltenex.loop.MainThread;
import com.veltenex.media.ImageStore;
import com.veltenex.data.chat.DiskCache;
import com.veltenex.util.AppLog;

public final class DailyMediaImageCallback extends FileImageDownloadListener {
    BBDailyMediaInfo mediaInfo;

    public DailyMediaImageCallback(BBDailyMediaInfo mediaInfo, ImageTarget imageTarget) {
        super(mediaInfo.getFileId(), imageTarget);
        this.mediaInfo = mediaInfo;
    }

    @Override
    public final void onFinish(byte[] data, int length) {
        if (ImageStore.getInstance().saveBytesForKey(url2, data, length)) {
            if (mediaInfo != null) {
                boolean isGif;

                // The sub-tag is sniffed from the bytes only on the first download and written
                // back to mediaInfo, so later downloads trust the stored value; any tag other than
                // "gif" counts as a still image.
                if (TextUtils.isEmpty(mediaInfo.getSubMetaTag())) {
                    if (DiskCache.isGif(data)) {
                        mediaInfo.setSubMetaTag("gif");
                        isGif = true;
                    } else {
                        mediaInfo.setSubMetaTag("img");
                        isGif = false;
                    }
                } else {
                    isGif = "gif".equals(mediaInfo.getSubMetaTag());
                }

                MainThread.getInstance().post(new ThumbnailUpdater(this, isGif));
                return;
            }

            return;
        }

        AppLog.error("save image error:%s", url2);
    }
}
