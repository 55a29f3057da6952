/*
 * Confirm button of the save-to-album popup. It dismisses the popup, then saves the page's image
 * to the album if its cached file exists. The GIF saver is used when the sub-meta tag is "gif",
 * and a toast confirms the save.
 */
package com.zalsabex.ui.view.buzz.image;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.media.StoragePaths;
import com.veltenex.data.chat.DiskCache;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.model.SendItem;
import com.veltenex.ui.base.PopupController;
import com.veltenex.util.ResourceHelper;

final class SaveConfirmClickListener implements View.OnClickListener {
    private BBBuzzImageControlView controlView;
    private PopupController dialog;

    SaveConfirmClickListener(BBBuzzImageControlView controlView, PopupController dialog) {
        this.controlView = controlView;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Dismissing first closes the popup even when there is no file to save.
        this.dialog.dismiss();
        SendItem sendItem = new SendItem();
        sendItem.setPath(this.controlView.mediaInfo.getFileId());
        sendItem.setKey(this.controlView.mediaInfo.getThumbFileId());

        // The file id serves both to locate the cached file and as the name passed to the album
        // save.
        String sendPath = StoragePaths.getInstance().getBuzzImagePath(sendItem.getPath());
        // When the image is not on disk, nothing is saved and no toast appears.
        if (StoragePaths.getInstance().isExistingFile(sendPath)) {
            if ("gif".equals(this.controlView.mediaInfo.getSubMetaTag())) {
                DiskCache.saveGifToAlbum(sendPath, ResourceHelper.getString(R.string.album_default_name), sendItem.getPath());
            }
            else {
                DiskCache.saveImageToAlbum(sendPath, ResourceHelper.getString(R.string.album_default_name), sendItem.getPath());
            }
            ToastManager.getInstance().showToast(ResourceHelper.getString(R.string.save_image_into_camera));
        }

    }
}
