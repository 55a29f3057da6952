/*
 * Handles one downloaded avatar image for AvatarIdProvider: it stores a large and a square copy
 * under a key built from the square copy, then loads that avatar, whose success or failure task
 * reports back to the provider.
 */
package com.zalsabex.fbshare;

import android.graphics.Bitmap;

import com.veltenex.app.AppConfig;
import com.veltenex.media.AvatarManager;
import com.veltenex.data.chat.DiskCache;
import com.veltenex.download.BitmapCallback;
import com.veltenex.util.AppLog;

final class AvatarDownloadCallback extends BitmapCallback {
    private String imageUrl;
    final AvatarIdProvider owner;

    public AvatarDownloadCallback(AvatarIdProvider createdOwner, String createdUrl) {
        owner = createdOwner;
        imageUrl = createdUrl;
    }

    @Override
    public final void onError(int err) {
        // A download error counts as finished with no id added, so the batch ends in failure.
        super.onError(err);

        AppLog.error("download failure : BBFacebook Image downloader");
        owner.onDownloadFinished();
    }

    @Override
    public final void onDecoded(Bitmap bitmap, byte[] data) {
        // The full-size bitmap is compressed before scaling because the original may be recycled
        // below.
        byte[] avatar = DiskCache.getInstance().compress(bitmap);

        Bitmap avatar2 = DiskCache.getInstance().scale(bitmap, 100, 100, 1);
        if (bitmap == null || avatar2 == null) {
            AppLog.error("unable to process facebook image %s", imageUrl);

            // On this path the failure runnable runs directly, not posted to the main thread.
            if (owner.failureCallback != null) {
                owner.failureCallback.run();
            }

            return;
        }

        // When scale returned a new bitmap the original is no longer needed; when it returned the
        // same object, that object is recycled at the avatar2.recycle() call instead.
        if (!avatar2.equals(bitmap)) {
            bitmap.recycle();
        }

        byte[] avatarThumb = DiskCache.getInstance().compress(avatar2);
        AvatarManager avatarMgr = AvatarManager.getInstance();
        Long avatarKey = avatarMgr.generateAvatarKey(avatarThumb, AppConfig.sessionId.intValue());
        avatar2.recycle();

        AvatarManager.getInstance().saveLargeAvatar(avatar, avatarKey.longValue());
        AvatarManager.getInstance().saveSquareAvatar(avatarThumb, avatarKey.longValue());
        AvatarManager.getInstance().loadAvatar(avatarKey, new AddAvatarIdTask(owner, avatarKey),
                new FailAvatarTask(owner, avatarKey));
    }

}
