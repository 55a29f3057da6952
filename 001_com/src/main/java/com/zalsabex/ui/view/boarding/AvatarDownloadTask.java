/*
 * Downloads an avatar image from a URL in the background. The image is decoded, then saved once as
 * a large avatar and once as a thumbnail resized with 100, 100. The shared key is returned as a
 * Long, which AvatarSetContinuation reads.
 */
package com.zalsabex.ui.view.boarding;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Callable;

import com.veltenex.app.AppConfig;
import com.veltenex.media.AvatarManager;
import com.veltenex.data.chat.DiskCache;

final class AvatarDownloadTask implements Callable {

    final FacebookPhotoCallback parent;
    final URL url;

    AvatarDownloadTask(FacebookPhotoCallback parent, URL url) {
        this.parent = parent;
        this.url = url;
    }

    @Override
    public final Object call() throws IOException {
        // Network or stream failures throw out of call and fault the task, so the continuation
        // sees no result.
        InputStream stream = url.openConnection().getInputStream();
        Bitmap bitmap = BitmapFactory.decodeStream(stream);
        byte[] imageData = DiskCache.getInstance().toBytes(bitmap);
        Bitmap bitmapThumbnail = DiskCache.getInstance().resize(bitmap, 100, 100);
        byte[] thumbnailData = DiskCache.getInstance().toBytes(bitmapThumbnail);
        AvatarManager.getInstance();
        // The key is computed from the thumbnail bytes and the session id, and both saved images
        // use it.
        long avatarId = AvatarManager.generateAvatarKey(thumbnailData, AppConfig.sessionId.intValue());
        AvatarManager.getInstance().saveSquareAvatar(thumbnailData, avatarId);
        AvatarManager.getInstance().saveLargeAvatar(imageData, avatarId);
        return Long.valueOf(avatarId);
    }
}
