/*
 * Posted for unfinished downloads to publish the current StickerPackageProgress on the sticker
 * update event.
 */
package com.veltenex.media;

import com.veltenex.core.event.GeneralEvents;

final class ProgressUpdateRunnable implements Runnable {
    final StickerPackageProgress progress;

    ProgressUpdateRunnable(StickerPackageProgress req) {
        this.progress = req;
    }

    @Override
    public final void run() {
        GeneralEvents.getInstance().getStickerDownloadUpdate().post(this.progress);
    }
}
