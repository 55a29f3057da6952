/*
 * Success task for one avatar load: it records the id before counting the download as finished, so
 * the final size check in AvatarIdProvider includes it.
 */
package com.zalsabex.fbshare;

final class AddAvatarIdTask implements Runnable {
    private Long avatarId;
    final AvatarIdProvider owner;

    AddAvatarIdTask(AvatarIdProvider createdOwner, Long createdAvatarId) {
        owner = createdOwner;
        avatarId = createdAvatarId;
    }

    @Override
    public final void run() {
        owner.avatarIds.add(avatarId);
        owner.onDownloadFinished();
    }

}
