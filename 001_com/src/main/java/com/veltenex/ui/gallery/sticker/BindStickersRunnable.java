package com.veltenex.ui.gallery.sticker;

import com.veltenex.ui.gallery.sticker.cells.StickerSection;

/**
 * Hands the parsed stickers to the list section and binds them on the main thread.
 */
final class BindStickersRunnable implements Runnable {

    /**
     * Reference to the pick view.
     */
    final BBPickStickerView pickView;


    /**
     * Constructs the sticker binding runnable.
     *
     * @param pickView the pick view
     */
    BindStickersRunnable(final BBPickStickerView pickView) {
        this.pickView = pickView;
    }

    @Override
    public final void run() {
        // Nothing is bound if the section is missing.
        if (pickView.listHelper != null) {
            StickerSection ss = (StickerSection) pickView.listHelper;
            // A region with no stickers leaves stickerItems null, and the section receives that
            // null.
            ss.setStickers(pickView.stickerItems);
            pickView.listHelper.bindData();
        }
    }
}
