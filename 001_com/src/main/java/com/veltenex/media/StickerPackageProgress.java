/*
 * Tracks how many stickers of one package are cached. It starts from
 * StickerManager.countCachedStickers, and dispatchUpdate posts either an update or a completion
 * runnable to MainThread.
 */
package com.veltenex.media;

import com.veltenex.bean.BBStickerPackageInfo;
import com.veltenex.loop.MainThread;

public final class StickerPackageProgress {
    final StickerManager owner;
    public BBStickerPackageInfo packageInfo;
    private int progress;
    private int total;

    protected StickerPackageProgress(StickerManager owner, BBStickerPackageInfo pi) {
        this.owner = owner;
        this.packageInfo = pi;
        // count[0] is the number already cached and count[1] is the total. If they are equal,
        // construction posts completion at once.
        int[] count = StickerManager.countCachedStickers(this.packageInfo);
        this.progress = count[0];
        this.total = count[1];
        this.dispatchUpdate();
    }

    @Override
    public final boolean equals(Object o) {
        // Equality uses only the package id, so pendingTasks.remove finds the entry for the same
        // package.
        return (o instanceof StickerPackageProgress) &&
                (packageInfo.getPackageId() == ((StickerPackageProgress) o).packageInfo.getPackageId());
    }

    public final int getProgress() {
        return this.progress;
    }

    public final boolean isComplete() {
        return this.total == this.progress;
    }

    public final int getPercent() {
        // Integer division rounds down. For example, 3 of 8 gives 37.
        return (this.progress * 100) / this.total;
    }

    /**
     * Incrementing does not notify anyone. Callers follow it with dispatchUpdate.
     */
    public final void increment() {
        this.progress++;
    }

    public final void dispatchUpdate() {
        // Completion replaces the update event, so a finished package gets only the done event in
        // that call.
        if (isComplete()) {
            MainThread.getInstance().post(new ProgressCompleteRunnable(this));
        } else {
            MainThread.getInstance().post(new ProgressUpdateRunnable(this));
        }
    }
}
