/*
 * The confirm button of the sticker picker. With nothing selected it simply closes. Otherwise it
 * requests again every selected sticker that is still downloading or has failed, and marks those
 * already found on disk as done. It then either returns the result at once or shows a progress
 * overlay and leaves finishing to StickerDownloadCallback.
 */
package com.veltenex.ui.gallery.sticker;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zalsabex.DrawableIds;
import com.renvemex.network.download.DownloadCallback;
import com.veltenex.media.StickerCatalog;
import com.veltenex.download.AvatarDownloader;
import com.veltenex.ui.control.Badge;

import java.util.ArrayList;

final class ConfirmActionButton extends Badge {

    /**
     * Reference to the pick view.
     */
    final BBPickStickerView pickView;

    /**
     * Constructs the confirm action button.
     *
     * @param pickView the pick view
     */
    ConfirmActionButton(final BBPickStickerView pickView) {
        this.pickView = pickView;
    }

    @Override
    public final int getDrawable() {
        return DrawableIds.ok_btn;
    }

    @Override
    public final void doAction(final View v) {
        if (pickView.downloadStates.size() > 0) {
            // start the pending downloads
            ArrayList<String> waitForDownloadings =
                    pickView.getErrorOrDownloading();
            // An empty pending list means every selection is already complete.
            if(waitForDownloadings.size() > 0) {
                pickView._displayOp("", false);
                pickView.waitingForDownloads = true;
                boolean started = false;
                for (String imgPath: waitForDownloadings) {
                    // Files that arrived since selection are marked done instead of being fetched
                    // again.
                    if(pickView.isStickerDownloaded(imgPath)) {
                        pickView.downloadStates.put(imgPath, 3);
                    } else {
                        // Entries still marked as downloading are requested again as well, not
                        // only failed ones.
                        pickView.downloadStates.put(imgPath, 1);
                        started = true;
                        String url = StickerCatalog.getStickerBaseUrl(imgPath);
                        DownloadCallback callback = new StickerDownloadCallback(pickView, imgPath);

                        AvatarDownloader.getInstance().download(url, "stk." + imgPath, callback);
                    }
                }
                // Reached when every pending path was already on disk. waitingForDownloads is
                // cleared so that late callbacks from earlier requests do not finish the screen a
                // second time.
                if (!started) {
                    // everything was already on disk, return the stickers now
                    pickView.waitingForDownloads = false;
                    Intent data = new Intent();
                    data.putStringArrayListExtra("selected_list",
                            pickView.getDownloadedImagesUriString());
                    pickView.getActivity().setResult(Activity.RESULT_OK, data);
                    pickView.finishActivity();
                }
            } else {
                // no demand to download stickers,
                // simply return them and finish view
                Intent data = new Intent();
                // The result is the list of file URIs of all completed stickers, under
                // selected_list.
                data.putStringArrayListExtra("selected_list",
                        pickView.getDownloadedImagesUriString());
                pickView.getActivity().setResult(Activity.RESULT_OK, data);
                pickView.finishActivity();
            }
        } else {
            pickView.finishActivity();
        }
    }
}
