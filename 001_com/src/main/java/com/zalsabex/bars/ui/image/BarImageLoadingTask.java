/*
 * Loads one browser image. On a background thread it returns the full image if it is stored
 * locally, decoding it as an animated gif when the meta info is gif. Otherwise it requests a
 * download with itself as the listener and returns the stored thumbnail, if there is one, as a
 * preview. onPostExecute tells the two apart by file name: it installs the full image and hides
 * the spinner, or shows the thumbnail under the spinner. When the download finishes, onFinish
 * saves the bytes, decodes them and posts the result to the view through LoopHandler. The view is
 * held weakly, and each step that reaches it first checks that it still exists.
 */
package com.zalsabex.bars.ui.image;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import com.zalsabex.bars.manager.BTBarImageManager;
import com.veltenex.common.Logger;
import com.veltenex.gif.GifDrawable;
import com.veltenex.loop.LoopHandler;
import com.veltenex.manager.FileManager;
import com.veltenex.manager.download.HotAdapter;
import com.veltenex.manager.download.ImageDownloadManager;
import com.ixtefen.android.uikit.image.loading.ImageLoadingTask;
import com.ixtefen.android.uikit.image.loading.ImageLoadingView;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class BarImageLoadingTask extends AsyncTask<Uri, Void, FileBitmapDrawable> implements HotAdapter, ImageLoadingTask {
    private final String mThumbId;
    private final String mPhotoId;
    private final String mMetaInfo;
    /**
     * Weak, so a pending load or download does not keep a discarded view alive.
     */
    WeakReference<ImageLoadingView> mImageLoadingView;
    /**
     * Set by cancelRequest and checked by the download callbacks, which cancelling the AsyncTask
     * does not stop.
     */
    boolean mIsCancelled;

    public BarImageLoadingTask(ImageLoadingView imageLoadingView, String photoId, String metaInfo) {
        mImageLoadingView = new WeakReference<ImageLoadingView>(imageLoadingView);
        mPhotoId = photoId;
        // Thumbnail results carry this id so onPostExecute can tell them from the full image.
        // Photo abc, for example, gives abc_tn.
        mThumbId = mPhotoId + "_tn";
        mMetaInfo = metaInfo;
    }

    protected FileBitmapDrawable doInBackground(Uri... params/*not used*/) {
        FileBitmapDrawable fileBitmapDrawable = null;
        if (BTBarImageManager.getInstance().isExists(mPhotoId)) {
            if("gif".equals(mMetaInfo)){
                try {
                    GifDrawable gifDrawable = new GifDrawable(FileManager.getInstance().getFullPath(mPhotoId));
                    return new FileBitmapDrawable(mPhotoId,gifDrawable);
                } catch (IOException e) {
                    Logger.error(e);
                }
            }
            Bitmap bitmap = BTBarImageManager.getInstance().getImage(mPhotoId);
            fileBitmapDrawable = new FileBitmapDrawable(mPhotoId, bitmap);
        } else {
            // The download is requested even when a thumbnail is found, so the full image replaces
            // the preview through onFinish.
            ImageDownloadManager.getInstance().requestDownload(mPhotoId, BarImageLoadingTask.this);
            if (BTBarImageManager.getInstance().isThumbExists(mPhotoId)) {
                Bitmap bitmap = BTBarImageManager.getInstance().getThumb(mPhotoId);
                fileBitmapDrawable = new FileBitmapDrawable(mThumbId, bitmap);
            }
        }
        return fileBitmapDrawable;
    }

    protected void onPreExecute() {
        ImageLoadingView imageLoadingView = mImageLoadingView.get();
        if (imageLoadingView != null) {
            imageLoadingView.showLoading();
        }
    }

    protected void onPostExecute(FileBitmapDrawable fileBitmapDrawable) {
        if (fileBitmapDrawable != null) {
            ImageLoadingView imageLoadingView = mImageLoadingView.get();
            if (imageLoadingView != null) {
                // Any other name can only be the thumbnail id. In that case the preview is shown
                // and the spinner stays up until the full image arrives.
                if(fileBitmapDrawable.getFileName().equals(mPhotoId)){
                    imageLoadingView.hideLoading();
                    if(fileBitmapDrawable.getDrawable() != null){
                        imageLoadingView.setLoadedDrawable(fileBitmapDrawable.getDrawable());
                    }else {
                        imageLoadingView.setLoadedBitmap(fileBitmapDrawable.getBitmap());
                    }
                }else{
                    if(fileBitmapDrawable.getDrawable() != null){
                        imageLoadingView.setImageDrawable(fileBitmapDrawable.getDrawable());
                    }else {
                        imageLoadingView.setImageBitmap(fileBitmapDrawable.getBitmap());
                    }
                    imageLoadingView.showLoading();
                }
            }
        }
    }

    public void onDestroy() {

    }

    @Override
    public void onError(int imageId) {
        // A failed download only hides the spinner, and any thumbnail already shown stays in
        // place.
        ImageLoadingView imageLoadingView = mImageLoadingView.get();
        if (imageLoadingView != null) {
            imageLoadingView.hideLoading();
        }
    }

    public void onDownloading(int imageId, int downloadByteSize) {

    }

    @Override
    public void onFinish(byte[] bytes, int byteSize) {
        // If saving fails, nothing reaches the view.
        boolean isSavedSuccessfully = BTBarImageManager.getInstance().saveBarImage(mPhotoId, bytes, byteSize);
        if(isSavedSuccessfully) {
            if(!mIsCancelled) {
                GifDrawable gifDrawable = null;
                Bitmap bitmap = null;
                if("gif".equals(mMetaInfo)){
                    try {
                        gifDrawable = new GifDrawable(FileManager.getInstance().getFullPath(mPhotoId));
                    } catch (IOException e) {
                        Logger.error(e);
                    }
                }
                // fall back to a plain bitmap when no gif could be decoded
                if (gifDrawable == null) {
                    bitmap = BTBarImageManager.getInstance().getImage(mPhotoId);
                }
                final GifDrawable drawable = gifDrawable;
                final Bitmap finalBitmap = bitmap;
                // Cancellation is checked again inside the runnable, because the request may be
                // cancelled between decoding and the posted run.
                LoopHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        ImageLoadingView imageLoadingView = mImageLoadingView.get();
                        if (!mIsCancelled && imageLoadingView != null) {
                            if(drawable != null ) {
                                imageLoadingView.hideLoading();
                                imageLoadingView.setLoadedDrawable(drawable);
                            }else if(finalBitmap != null){
                                imageLoadingView.hideLoading();
                                imageLoadingView.setLoadedBitmap(finalBitmap);
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    public void execute() {
        // Bridges the ImageLoadingTask interface to AsyncTask. The empty Uri array fits
        // doInBackground, which ignores its parameters.
        execute(new Uri[]{});
    }

    @Override
    public void cancelRequest() {
        mIsCancelled = true;
        // cancel(true) keeps onPostExecute from running, and the flag covers the download
        // callback.
        cancel(true);
    }
}
