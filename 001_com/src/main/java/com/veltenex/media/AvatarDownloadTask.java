/*
 * Download callback for one avatar, keyed by its id: on success it saves the bytes through
 * AvatarManager and posts the callback to the main thread.
 */
package com.veltenex.media;

import com.veltenex.loop.MainThread;
import com.veltenex.download.RetryableCallback;
import com.veltenex.util.AppLog;

class AvatarDownloadTask extends RetryableCallback {
    final Long avatarId;
    Runnable callback;
    final AvatarManager owner;

    public AvatarDownloadTask(AvatarManager owner, long avatarId, Runnable callback) {
        super(String.valueOf(avatarId));
        this.owner = owner;
        this.callback = callback;
        this.avatarId = avatarId;
    }

    @Override
    public void onError(int errorCode) {
        super.onError(errorCode);

        // Error code 16 adds the id to the owner's loadedIds; every error is logged.
        if (errorCode == 16) {
            this.owner.loadedIds.add(this.avatarId);
        }

        AppLog.error("download avatar :%s error:%d", this.avatarId.toString(), Integer.valueOf(errorCode));
    }

    @Override
    public void onFinish(byte[] bytes, int checksum) {
        AvatarManager.saveAvatarToDisk(this.owner, this.avatarId, bytes, checksum);
        // The callback is optional; when it is null the avatar is only saved.
        if (this.callback != null) {
            MainThread.getInstance().post(new AvatarCallbackRunner(this));
        }
    }
}
