/*
 * Shows one image of a post in a zoomable browser view and, once the full image has downloaded,
 * rebuilds that post's cached thumbnail from it. loadImage keeps the media info and registers this
 * view with the image downloader as its listener. onDownloadSuccess later reads that info, so
 * loadImage must run first. Tap and long-tap listeners set through the View setters are routed to
 * the base class's image tap handlers.
 */
package com.zalsabex.buzz.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.buzz.manager.BBUIDLNotificationManager;
import com.veltenex.base.AccountInfo;
import com.veltenex.image.ImageLoadTarget;
import com.veltenex.manager.DownloadRequest;
import com.veltenex.manager.ImageCache;
import com.veltenex.manager.ImageFileUtil;
import com.veltenex.manager.download.DownloadListener;
import com.veltenex.manager.download.ImageDownloader;
import com.veltenex.manager.helper.BitmapLoader;
import com.veltenex.ui.control.image.BBTouchImageLoadingView;
import com.veltenex.util.Logger;

import java.io.ByteArrayOutputStream;

public class BBBuzzImageBrowserImageView extends BBTouchImageLoadingView
        implements View.OnClickListener, View.OnLongClickListener, ImageLoadTarget, DownloadListener {

    private BBBuzzMediaInfo info;

    public BBBuzzImageBrowserImageView(Context context) {
        super(context);
    }

    public BBBuzzImageBrowserImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BBBuzzImageBrowserImageView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }

    public void setOnClickListener(View.OnClickListener l) {
        setImageOnTapListener(l);
    }

    public void setOnLongClickListener(View.OnLongClickListener l) {
        setImageOnLongTapListener(l);
    }

    public void loadImage(BBBuzzMediaInfo info) {
        this.info = info;
        // Requests both the full file and its thumbnail; results come back through this object's
        // download callbacks.
        ImageDownloader.getInstance().load(new DownloadRequest(), info.getFileId(), info.getThumbFileId(), this);
    }

    public void setImageBitmapFile(String fileId) {
        ImageFileUtil.init();
        // Shows the stored bitmap for fileId directly, skipping the downloader, then hides the
        // loading progress.
        Bitmap bitmap = ImageFileUtil.getBitmap(fileId);
        this.setImageBitmap(bitmap);
        this.hideProgress();
    }

    public void setDrawable(Drawable d) {
        setImageDrawable(d);
    }

    // For a single non-GIF image, rebuilds its thumbnail from the downloaded full image.
    public void onDownloadSuccess() {
        // GIFs, and posts holding more or fewer than one media item, keep their existing
        // thumbnail.
        if ("gif".equals(info.getSubMetaTag())) {
        } else if (info.getItemInfo().getReadonlyMediaList().size() != 1) {
        } else {
            ImageFileUtil.init();
            String fileId = info.getFileId();
            try {
                Bitmap bitmap = ImageFileUtil.getBitmap(fileId);
                if (bitmap != null) {
                    // Very tall or very wide images keep their thumbnail: a 100x400 image gives a
                    // ratio of 4 and is skipped, while 300x200 gives about 0.67 and goes through.
                    if ((((float) bitmap.getHeight()) / bitmap.getWidth() > 3F)
                            || (((float) bitmap.getHeight())
                                    / bitmap.getWidth() < 0.33333334F)) {
                    } else {
                        BitmapLoader.init();
                        float scale = BitmapLoader.getScale(bitmap, 150, 150,
                                true);
                        // multiplier is the integer part of density/160, falling back to 2 when
                        // that part is 0: density 120 gives 2, 240 gives 1 and 480 gives 3. With
                        // scale 8 and multiplier 3, a 1200x900 bitmap becomes 450x336, because
                        // 900/8 truncates to 112.
                        int multiplier = 2;
                        if (AccountInfo.density / 160 > 0)
                            multiplier = AccountInfo.density / 160;
                        Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap,
                                multiplier * (int) (bitmap.getWidth() / scale),
                                multiplier * (int) (bitmap.getHeight() / scale),
                                true);
                        resizedBitmap.setDensity(AccountInfo.density);
                        // createScaledBitmap can return the same bitmap when the size is
                        // unchanged, so the source is recycled only when a new bitmap was made.
                        if (resizedBitmap != bitmap) {
                            bitmap.recycle();
                        }
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        // The JPEG bytes are stored under the _tn_hq key, while the scaled bitmap
                        // goes into the memory cache under _tn.
                        resizedBitmap.compress(CompressFormat.JPEG, 100, stream);
                        byte[] data = stream.toByteArray();
                        ImageFileUtil.saveBytes(fileId + "_tn_hq", data,
                                data.length);
                        ImageCache.getInstance().put(fileId + "_tn",
                                resizedBitmap);
                    }
                }
            } catch (OutOfMemoryError error) {
                // Running out of memory while decoding, scaling or encoding is only logged; the
                // notification below still fires.
                Logger.error("updateThumbFromImage out of memory error", new Object[0]);
            }

            // Fires with the item id for every single non-GIF image that reaches this branch,
            // including skipped aspect ratios, a missing bitmap and the out-of-memory case.
            BBUIDLNotificationManager.getInstance().onBuzzImageThumbUpdate()
                    .fire(Long.valueOf(info.getItemInfo().getItemId()));
        }
    }
}
