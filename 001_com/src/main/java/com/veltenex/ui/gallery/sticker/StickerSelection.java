package com.veltenex.ui.gallery.sticker;

import com.veltenex.ui.gallery.sticker.cells.BBPickStickerItemView;
import com.veltenex.ui.gallery.sticker.cells.StickerInfo;

/**
 * A simple class to allow notification of sticker images selection
 */
public final class StickerSelection {
    /**
     * The item view that was selected.
     */
    public final BBPickStickerItemView itemView;

    /**
     * Reference to the sticker item.
     */
    public final StickerInfo item;

    /**
     * Constructs the sticker selection.
     *
     * @param itemView the item view that was selected
     * @param item     reference to the sticker item
     */
    public StickerSelection(final BBPickStickerItemView itemView, final StickerInfo item) {
        // Carries the item view and the sticker it shows, so the listener can update both without
        // another lookup.
        this.itemView = itemView;
        this.item = item;
    }
}
