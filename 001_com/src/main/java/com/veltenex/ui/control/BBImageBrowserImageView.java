/*
 * Shows a full-size image for an image browser, choosing between an animated GIF, a local file and
 * a download based on a SendItem. loadImageInfo sends GIF items to loadImagePath and shows a local
 * file directly when ChatImageStore has one. Otherwise it calls showLoading and hands a callback
 * to AvatarDownloader, first showing any cached thumbnail bitmap as a placeholder. Click and
 * long-click registrations go to the tap handlers of BBTouchImageLoadingView, and the image is
 * released when the view leaves the window.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;

import com.veltenex.gif.GifDrawable;
import com.veltenex.image.ImageTarget;
import com.veltenex.media.ChatImageStore;
import com.veltenex.media.StoragePaths;
import com.veltenex.download.AvatarDownloader;
import com.veltenex.model.SendItem;
import com.veltenex.ui.control.image.BBTouchImageLoadingView;
import com.veltenex.util.AppLog;

import java.io.IOException;

public class BBImageBrowserImageView extends BBTouchImageLoadingView implements View.OnClickListener, View.OnLongClickListener, ImageTarget {

    public BBImageBrowserImageView(Context context) {
        super(context);
    }

    public BBImageBrowserImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BBImageBrowserImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }

    /**
     * Set by setOnDownloadCompleteListener and may be null.
     */
    private ControlMarker downloadListener;


    public void setOnDownloadCompleteListener(ControlMarker listener) {
        downloadListener = listener;
    }

    @Override
    public void setImageBitmapFile(String imageReference) {
        // The reference is resolved through ChatImageStore's local storage, and the bitmap is
        // passed on as returned.
        Bitmap bmp = ChatImageStore.getInstance().loadLocal(imageReference);
        setImageBitmap(bmp);
    }

    @Override
    public void setOnClickListener(OnClickListener clickListener) {
        // Standard click registration is routed to the parent view's image tap listener, so
        // callers of setOnClickListener get its tap handling instead of a plain view click.
        this.setImageOnTapListener(clickListener);
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener longClickListener) {
        this.setImageOnLongTapListener(longClickListener);
    }

    public final void loadImageInfo(final SendItem imageInfo) {
        // An extra of "gif" sends the item down the animated path whatever its local state. The
        // literal comes first, so a null extra just falls through to the other branches.
        if ("gif".equals(imageInfo.getExtra())){
            loadImagePath(imageInfo.getPath());
        } else if(!ChatImageStore.getInstance().hasLocalFile(imageInfo.getPath())) {
            // If only the thumbnail key is cached, its bitmap stands in while the full image at
            // the path downloads. With no cached thumbnail, the download is keyed by the item's
            // key and the task receives the whole SendItem.
            if (ChatImageStore.getInstance().isCached(imageInfo.getKey())) {
                this.setImageBitmap(ChatImageStore.getInstance().loadBitmap(imageInfo.getKey()));
                this.showLoading();
                AvatarDownloader.getInstance().download(imageInfo.getPath(), new ImageBrowserLoadListener(this, imageInfo.getPath(), this));
            } else {
                this.showLoading();
                AvatarDownloader.getInstance().download(imageInfo.getKey(), new ImageBrowserLoadTask(this, this, imageInfo));
            }
        } else {
            this.setImageBitmapFile(imageInfo.getPath());
        }
    }

    public final void loadImagePath(final String path) {
        // A missing local file starts a download with ImageDownloadCallback. An existing one is
        // decoded as a GIF from the path that StoragePaths maps it to.
        if(!ChatImageStore.getInstance().hasLocalFile(path)) {
            this.showLoading();
            AvatarDownloader.getInstance().download(path, new ImageDownloadCallback(this,path));
        } else {
            loadGifDrawable(StoragePaths.getInstance().getImagePath(path));
            if (downloadListener != null) {
            }
        }
    }

    final void loadGifDrawable(String path) {
        // If GifDrawable cannot read the file, the IOException is logged and the same path is
        // loaded as a static bitmap instead.
        try{
            GifDrawable gifDrawable = new GifDrawable(path);
            this.setImageDrawable(gifDrawable);
            
        }catch (IOException e){
            AppLog.e(e);
            this.setImageBitmapFile(path);
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the image after the superclass detach handling has run.
        this.releaseImage();
    }

}
