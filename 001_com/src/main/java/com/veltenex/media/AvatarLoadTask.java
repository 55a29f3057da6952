/*
 * Second stage of AvatarManager.loadAvatar. It runs after the user's normal avatar fetch succeeds
 * and starts the large-avatar fetch for the same user. The outcome of that fetch goes to the
 * load's own onSuccess or onFailure.
 */
package com.veltenex.media;

final class AvatarLoadTask implements Runnable {
    final AvatarManager owner;
    final Long userId;
    final Runnable onSuccess;
    final Runnable onFailure;

    AvatarLoadTask(AvatarManager owner, Long userId, Runnable onSuccess, Runnable onFailure) {
        this.owner = owner;
        this.userId = userId;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public final void run() {
        Runnable thumbSuccess = new AvatarSuccessTask(this);
        Runnable thumbFailure = new AvatarFailureTask(this);
        // Both wrappers post the stored callbacks to the main thread instead of running them on
        // the thread that reports the fetch result.
        AvatarManager.getInstance().fetchLargeAvatar(userId.longValue(), thumbSuccess, thumbFailure);
    }
}
