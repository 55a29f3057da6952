/*
 * Album grid where tapping an image picks that image alone. loadPage checks the image against the
 * optional minimum size in options and passes it to imagePicker. The SingleSelectResultHandler
 * that onViewInit attached to imagePicker returns the chosen path. Item binding does nothing, and
 * back always closes the activity.
 */
package com.veltenex.ui.gallery.album;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.zalsabex.StringResources;
import com.veltenex.data.chat.DiskCache;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.ui.base.BBBaseActivity;
import com.veltenex.ui.support.ImageSelectHandler;
import com.veltenex.util.ResourceHelper;

import java.io.File;

public class BBGalleryAlbumSingleSelectView extends BBGalleryAlbumBaseView {

    private ImageSelectHandler imagePicker = new ImageSelectHandler();

    public BBGalleryAlbumSingleSelectView(Context context, String albumName, long albumId, Bundle options) {
        // 289 is the single-selection mode
        super(context, albumName, albumId, 289, options);
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        imagePicker.attach((BBBaseActivity) getActivity(), options, new SingleSelectResultHandler(this));
    }

    String selectedPath;

    @Override
    protected final void loadPage(String path) {
        selectedPath = path;

        // GIF files, in any letter case, are skipped entirely: they get no size check and no
        // processing.
        if (!path.toLowerCase().endsWith(".gif")) {
            Uri imageUri = Uri.fromFile(new File(selectedPath));
            BitmapFactory.Options opts = DiskCache.getImageOptions(imageUri);

            // -1, the default for a missing key, means no limit on that side. For example, with
            // min_width 200, an image 150 wide shows the too-small toast with both limits.
            int minWidth = options.getInt("min_width", -1);
            int minHeight = options.getInt("min_height", -1);

            boolean isWidthOK = minWidth == -1 || opts.outWidth >= minWidth;
            boolean isHeightOK = minHeight == -1 || opts.outHeight >= minHeight;

            if (isWidthOK & isHeightOK) {
                imagePicker.processImage(selectedPath);
            } else {
                ToastManager.getInstance().showToastWithLog(ResourceHelper.getFormattedString(StringResources.alert_image_too_small, minWidth, minHeight));
            }
        }
    }

    @Override
    protected final void bindItem(String path, View view, Boolean selected) {
        // NO-OP
    }

    @Override
    protected final void handleBack() {
        finishActivity();
    }
}
