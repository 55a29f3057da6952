/*
 * Per-user step of AvatarManager.loadAvatars. It runs after that user's normal avatar fetch
 * succeeds and starts the large-avatar fetch. That fetch's success goes to SequenceGuardTask and
 * its failure to PostStateTask, both built from this task.
 */
package com.veltenex.media;

final class BatchAvatarLoadTask implements Runnable {
    final AvatarManager owner;
    final long userId;
    /**
     * Holds the batch size from loadAvatars, which is the same value for every user in one batch.
     */
    final int remaining;
    final Runnable onSuccess;
    final Runnable onFailure;

    BatchAvatarLoadTask(AvatarManager owner, long userId, int remaining,
                        Runnable onSuccess, Runnable onFailure) {
        this.owner = owner;
        this.userId = userId;
        this.remaining = remaining;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public final void run() {
        Runnable onLargeSuccess = new SequenceGuardTask(this);
        Runnable onLargeFailure = new PostStateTask(this);
        AvatarManager.getInstance().fetchLargeAvatar(userId, onLargeSuccess, onLargeFailure);
    }
}
