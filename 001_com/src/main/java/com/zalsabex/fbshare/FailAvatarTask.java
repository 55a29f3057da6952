/*
 * Failure task for one avatar load: logs the key and counts the download as finished without
 * adding an id, so the batch ends in failure.
 */
package com.zalsabex.fbshare;

import com.veltenex.util.AppLog;

final class FailAvatarTask implements Runnable {
    private Long avatarId;
    final AvatarIdProvider owner;

    FailAvatarTask(AvatarIdProvider createdOwner, Long createdAvatarId) {
        owner = createdOwner;
        avatarId = createdAvatarId;
    }

    @Override
    public final void run() {
        AppLog.error("fb image-avatar import failed %d", avatarId);
        owner.onDownloadFinished();
    }

}
