/*
 * Download callback for one large avatar: on success the bytes are saved through AvatarManager and
 * the success callback is posted to the main thread, while errors post either the success or the
 * fail callback depending on the code.
 */
package com.veltenex.media;

import com.veltenex.loop.MainThread;
import com.veltenex.download.RetryableCallback;

final class LargeAvatarDownloadTask extends RetryableCallback {
    final AvatarManager owner;
    Runnable successCallback;
    Runnable failCallback;
    private final Long avatarId;

    public LargeAvatarDownloadTask(AvatarManager owner, long avatarId, Runnable successCallback, Runnable failCallback) {
        // The "-large" suffix keeps this task's key apart from AvatarDownloadTask's, which is the
        // bare id, for the same avatar.
        super(String.valueOf(avatarId) + "-large");
        this.owner = owner;
        this.successCallback = successCallback;
        this.failCallback = failCallback;
        this.avatarId = avatarId;
    }

    @Override
    public final void onError(int errorCode) {
        super.onError(errorCode);

        // Error code 16 adds the id to the owner's readyIds and is reported through the success
        // callback; every other code goes to the fail callback. Each callback is posted only if it
        // is non-null.
        if (errorCode == 16) {
            this.owner.readyIds.add(this.avatarId);

            if (successCallback != null) {
                MainThread.getInstance().post(new LargeAvatarMissingRunnable(this));
            }
        } else {
            if (failCallback != null) {
                MainThread.getInstance().post(new LargeAvatarFailRunnable(this));
            }
        }
    }

    @Override
    public final void onFinish(byte[] bytes, int checksum) {
        // Saves first, so the success callback sees the file on disk.
        AvatarManager.saveLargeAvatarToDisk(this.owner, this.avatarId, bytes, checksum);
        if (this.successCallback != null) {
            MainThread.getInstance().post(new LargeAvatarDoneRunnable(this));
        }
    }
}
