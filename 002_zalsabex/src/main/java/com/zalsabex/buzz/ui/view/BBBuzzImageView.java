/*
 * Wraps a browser image view and a caption in a frame, loads the image as soon as it is built, and
 * offers on long press to save it to the device's camera album. The long press opens a confirm
 * popup. OK dismisses the popup and calls saveImage, which copies the locally stored file only if
 * it already exists. onDestroy and resetZoom pass straight through to the inner image view.
 */
package com.zalsabex.buzz.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.veltenex.data.BundleSource;
import com.veltenex.manager.FileStorage;
import com.veltenex.manager.helper.BitmapLoader;
import com.veltenex.manager.helper.HudToast;
import com.veltenex.ui.base.PopupView;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;

public class BBBuzzImageView extends FrameLayout {

    private BBBuzzMediaInfo    mPhotoInfo;
    private BBBuzzImageBrowserImageView mImageView;

    public BBBuzzImageView(final Context context, BBBuzzMediaInfo info,
            final String caption) {
        super(context);
        mPhotoInfo = info;

        inflate(context, R.layout.bt_buzz_image_view, this);
        mImageView = (BBBuzzImageBrowserImageView) findViewById(R.id.imageView);
        mImageView.loadImage(mPhotoInfo);
        mImageView.setOnLongClickListener(new OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                showSavePopUp(v);
                // Returning false leaves the long press unconsumed after the popup has been shown.
                return false;
            }
        });
        TextView captionTv = (TextView) findViewById(R.id.caption);
        captionTv.setText(caption);

    }

    final void showSavePopUp(View view) {
        ViewGroup menu = (ViewGroup) LayoutInflater.from(getContext()).inflate(
                R.layout.bt_confirm_dialog_popup, null, true);
        ViewHelper.setText(menu, R.id.menu_title,
                ResourceHelper.getString(R.string.label_save_info_camera));
        final PopupView savePopUp = new PopupView(menu);

        Button okButton = (Button) menu.findViewById(R.id.confirm_btn);
        okButton.setText(ResourceHelper.getString(R.string.bt_ok));
        ViewHelper.setOnClickListener(menu, R.id.confirm_btn,
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        savePopUp.dismiss();
                        saveImage();
                    }
                });

        Button cancelButton = (Button) menu.findViewById(R.id.cancel_btn);
        cancelButton.setText(ResourceHelper.getString(R.string.bt_cancel));
        ViewHelper.setOnClickListener(menu, R.id.cancel_btn,
                new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        savePopUp.dismiss();
                    }
                });
        savePopUp.show(view);
    }

    public void onDestroy() {
        // Skipped when the inner image view was never found in the layout.
        if (mImageView != null) mImageView.onBeforeRemove();
    }

    final void saveImage() {
        BundleSource source = new BundleSource();
        source.setFileId(mPhotoInfo.getFileId());
        source.setThumbFileId(mPhotoInfo.getThumbFileId());
        // Resolves the local storage path for the file id; from here on the variable named fileId
        // holds that path, not the id.
        String fileId = FileStorage.getInstance().getPath(source.getFileId());
        FileStorage.getInstance();
        // If the full image is not stored yet, nothing is saved and no message is shown.
        if (FileStorage.exists(fileId)) {

            // GIFs take a separate save call; both calls receive the path, the default album name
            // and the file id.
            if ("gif".equals(mPhotoInfo.getSubMetaTag())) {
                BitmapLoader.saveGifToCamera(fileId,
                        ResourceHelper.getString(R.string.album_default_name),
                        source.getFileId());
            } else {
                BitmapLoader.saveImageToCamera(fileId,
                        ResourceHelper.getString(R.string.album_default_name),
                        source.getFileId());
            }
            // The toast appears once either save call returns, with the same message in both
            // cases.
            HudToast.show(ResourceHelper
                    .getString(R.string.save_image_into_camera));
        }
    }

    public void resetZoom() {
        mImageView.resetZoom();
    }
}
