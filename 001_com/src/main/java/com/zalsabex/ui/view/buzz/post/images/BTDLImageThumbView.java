/*
 * Shows a center-cropped post thumbnail, and a click opens the full image through
 * ThumbClickListener. setPhotoInfo stores the photo and loads the cached bitmap keyed by its file
 * id plus _tn. On a cache miss, loadThumbnail shows a placeholder and starts a download; the
 * download's ThumbReloadTask calls loadThumbnail again after the bytes are saved. onDraw marks gif
 * photos with a corner label.
 */
package com.zalsabex.ui.view.buzz.post.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zalsabex.DrawableIds;
import com.zalsabex.app.mm.R;
import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.media.ImageStore;
import com.veltenex.download.AvatarDownloader;
import com.veltenex.util.ResourceHelper;

public class BTDLImageThumbView extends ImageView {
    protected BBDailyMediaInfo photoInfo;
    private Bitmap gifBitmap;

    public BTDLImageThumbView(Context context) {
        super(context);
        init();
    }

    public BTDLImageThumbView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setPhotoInfo(BBDailyMediaInfo photoInfo) {
        if (photoInfo != null) {
            if ("gif".equals(photoInfo.getSubMetaTag()) && gifBitmap == null) {
                gifBitmap = (((BitmapDrawable) ResourceHelper.getDrawable(R.drawable.gif_label)).getBitmap());
            }
            this.photoInfo = photoInfo;
            String localFileId = photoInfo.getFileId() + "_tn";
            this.loadThumbnail(localFileId);
        }
    }

    private void init() {
        this.setScaleType(ScaleType.CENTER_CROP);
        this.setOnClickListener(new ThumbClickListener(this));
    }

    /**
     * ThumbReloadTask reruns this with the same key after saving the downloaded bytes, so the
     * second pass finds the bitmap and displays it.
     */
    protected final void loadThumbnail(String localFileId) {
        ImageStore.getInstance();
        Bitmap bitmap = ImageStore.loadBitmap(localFileId);

        if (bitmap == null) {
            ImageStore.getInstance();
            this.setImageDrawable(ResourceHelper.getDrawable(DrawableIds.thumb_color_def));

            // we need to download the file.
            AvatarDownloader downloader = AvatarDownloader.getInstance();

            downloader.download(localFileId, new ThumbReloadTask(this, localFileId));
        } else {
            // now we have a bitmap, display it!
            this.setImageBitmap(bitmap);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw runs first, so the image is drawn even if the label step throws, for
        // example while photoInfo is still null; the catch drops such errors.
        try {
            super.onDraw(canvas);
            if ("gif".equals(photoInfo.getSubMetaTag())) {
                if (gifBitmap == null) {
                    gifBitmap = (((BitmapDrawable) ResourceHelper.getDrawable(R.drawable.gif_label)).getBitmap());
                }
                // The label sits 4 pixels in from the right and bottom edges: in a view 100 pixels
                // wide with a 30-pixel label, x is 100 - 30 - 4 = 66.
                canvas.drawBitmap(gifBitmap, getWidth() - gifBitmap.getWidth() - 4, getHeight()
                        - gifBitmap.getHeight() - 4, null);
            }
        } catch (Exception e) {
            // drawing errors are ignored
        }
    }
}
