/*
 * Posted when a package download finishes. It drops the progress from the owner's pending tasks
 * and announces completion.
 */
package com.veltenex.media;

import com.veltenex.core.event.GeneralEvents;

final class ProgressCompleteRunnable implements Runnable {
    final StickerPackageProgress progress;

    ProgressCompleteRunnable(StickerPackageProgress progress) {
        this.progress = progress;
    }

    @Override
    public final void run() {
        // Removal matches by package id, because that is how StickerPackageProgress.equals is
        // defined.
        this.progress.owner.pendingTasks.remove(this.progress);
        GeneralEvents.getInstance().getStickerDownloadDone().post(this.progress.packageInfo);
    }
}
