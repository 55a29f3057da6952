/*
 * Reacts to sticker tap events. A tap on an unselected sticker selects it if the limit allows,
 * recording it as done when it is on disk or otherwise starting its download. A tap on a selected
 * sticker deselects it and drops its state. Event objects that are not a StickerSelection are
 * ignored.
 */
package com.veltenex.ui.gallery.sticker;

import com.zalsabex.StringResources;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.download.AvatarDownloader;
import com.veltenex.event.Listener;
import com.veltenex.media.StickerCatalog;
import com.veltenex.ui.gallery.sticker.cells.BBPickStickerItemView;
import com.veltenex.ui.gallery.sticker.cells.StickerInfo;
import com.veltenex.util.ResourceHelper;

final class StickerSelectionListener implements Listener {

    /**
     * Reference to the pick view.
     */
    final BBPickStickerView pickView;

    /**
     * Constructs the sticker selection listener.
     *
     * @param pickView the pick view
     */
    StickerSelectionListener(final BBPickStickerView pickView) {
        this.pickView = pickView;
    }

    @Override
    public final void fire(final Object aObj) {
        if (aObj == null || !(aObj instanceof StickerSelection)) {
            return;
        }

        final BBPickStickerItemView itemView = ((StickerSelection) aObj).itemView;
        final StickerInfo item = ((StickerSelection) aObj).item;
        String imgPath = item.path;

        // Holds the state the tap asks for, the opposite of the item's current one.
        boolean selected = !item.getSelected();

        if (selected) {
            // The map's size is the selection count. With a limit of 3 and three entries, a fourth
            // tap shows the limit toast and changes nothing.
            if (pickView.downloadStates.size() < pickView.maxSelectionCount) {
                itemView.setSelected(!item.getSelected());
                if (pickView.isStickerDownloaded(imgPath)) {
                    pickView.downloadStates.put(imgPath, 3);
                } else {
                    pickView.downloadStates.put(imgPath, 1);
                    String url = StickerCatalog.getStickerBaseUrl(imgPath);
                    StickerDownloadCallback callback = new StickerDownloadCallback(pickView, imgPath);

                    AvatarDownloader.getInstance().download(url, "stk." + imgPath, callback);
                }
                // The indicator is refreshed only after the new entry is stored, so it shows the
                // new count.
                pickView.setCountText(pickView.downloadStates.size(), pickView.maxSelectionCount);
            } else {
                ToastManager.getInstance().showToast(ResourceHelper.getFormattedString(StringResources.label_exceeded_max_images, pickView.maxSelectionCount));
            }
        } else {
            itemView.setSelected(item.getSelected() ? false : true);
            // Removing the entry takes the sticker out of both the pending set and the returned
            // list.
            pickView.downloadStates.remove(imgPath);
            pickView.setCountText(pickView.downloadStates.size(), pickView.maxSelectionCount);
        }
    }
}
