/*
 * Variant of AvatarDownloadTask that runs its callback directly on whichever thread delivers the
 * result, after both an error and a finish.
 */
package com.veltenex.media;

final class CallbackAvatarDownloadTask extends AvatarDownloadTask {
    final AvatarManager owner;

    CallbackAvatarDownloadTask(AvatarManager owner, long id, Runnable callback) {
        super(owner, id, callback);
        this.owner = owner;
    }

    @Override
    public final void onError(int status) {
        // The parent still logs the error and records code 16 before the callback runs.
        super.onError(status);
        this.callback.run();
    }

    @Override
    public final void onFinish(byte[] bytes, int checksum) {
        AvatarManager.saveAvatarToDisk(this.owner, this.avatarId, bytes, checksum);
        this.callback.run();
    }
}
