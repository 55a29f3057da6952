/*
 * Loads one bar image into an image view. It reads the full file from disk when it is cached, and
 * otherwise fetches it from the network while using the cached thumbnail as a placeholder.
 * doInBackground either decodes the local file (as a GIF when the meta info is "gif") or starts a
 * download with this task as its callback and returns the thumbnail. onPostExecute tells the two
 * apart by the file name stored in the result. The download callbacks decode the saved bytes and
 * post UI updates to the main loop, and the weakly held view is checked before every use.
 */
package com.zalsabex.bars.ui.image;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import com.zalsabex.bars.manager.BTBarImageManager;
import com.renvemex.network.download.DownloadCallback;
import com.veltenex.gif.GifDrawable;
import com.veltenex.loop.MainLoop;
import com.veltenex.manager.FileManager;
import com.veltenex.download.AvatarDownloader;
import com.veltenex.util.Logger;
import com.ixtefen.android.uikit.image.loading.ImageLoadingTask;
import com.ixtefen.android.uikit.image.loader.ImageLoadingView;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class BarImageLoadingTask extends AsyncTask<Uri, Void, BarImageLoadingTask.FileBitmapDrawable>
    implements DownloadCallback, ImageLoadingTask {
    WeakReference<ImageLoadingView> mImageLoadingView;

    private final String mPhotoId;
    private final String mThumbId;
    private final String mMetaInfo;
    
    boolean mIsCancelled;
    
    public BarImageLoadingTask(
            ImageLoadingView imageView, String photoId, String metaInfo) {
        super();
        mImageLoadingView = new WeakReference<ImageLoadingView>(imageView);
        mPhotoId = photoId;
        // Thumbnails are tagged with a "_tn" suffix (photo "abc" gives "abc_tn"), so a result can
        // be told apart from the full image by its name.
        mThumbId = photoId + "_tn";
        mMetaInfo = metaInfo;
    }
    
    @Override
    protected FileBitmapDrawable doInBackground(Uri... host) {
        if (BTBarImageManager.getInstance().isExists(mPhotoId)) {
            // A GIF that fails to decode is logged and falls through to the bitmap path below.
            if ("gif".equals(mMetaInfo)) {
                try {
                    String localPath = FileManager.getInstance().getFilePath(mPhotoId);
                    GifDrawable gifDrawable = new GifDrawable(localPath);
                    return new FileBitmapDrawable(mPhotoId, gifDrawable);
                } catch (IOException e) {
                    Logger.logException(e);
                }
            }
            Bitmap thumb = BTBarImageManager.getInstance().getImage(mPhotoId);
            return new FileBitmapDrawable(mPhotoId, thumb);
        } else {
            // The download goes on and reports through onFinish or onError, while the thumbnail,
            // if there is one, fills the view in the meantime.
            AvatarDownloader.getInstance().download(mPhotoId, this);
            if (BTBarImageManager.getInstance().isThumbExists(mPhotoId)) {
                Bitmap thumb = BTBarImageManager.getInstance().getThumb(mPhotoId);
                return new FileBitmapDrawable(mThumbId, thumb);
            }
        }
        // With no local file and no thumbnail, null leaves the loading indicator from onPreExecute
        // showing until the download reports back.
        return null;
    }
    
    @Override
    protected void onPreExecute() {
        ImageLoadingView view = mImageLoadingView.get();
        if (view != null)
            view.showLoading();
    }

    @Override
    protected void onPostExecute(FileBitmapDrawable result) { 
        if (result != null) {
            ImageLoadingView view = mImageLoadingView.get();
            if (view != null) {
                // Only the full image ends loading. A thumbnail is set as a placeholder, and the
                // indicator is shown again over it.
                if (result.getFileName().equals(mPhotoId)) {
                    view.hideLoading();
                    if (result.getDrawable() != null)
                        view.showDrawable(result.getDrawable()); // GIF Drawable
                    else
                        view.showBitmap(result.getBitmap()); // Bitmap
                } else {
                    // prepare for loading from network.
                    if (result.getDrawable() != null)
                        view.setImageDrawable(result.getDrawable()); // GIF Drawable
                    else
                        view.setImageBitmap(result.getBitmap()); // Bitmap
                    view.showLoading();
                }
            }
        }
    }

    @Override
    public void onError(int err) {
        // Posted to the main loop so the view is touched there, as onFinish also does.
        MainLoop.getInstance().post(new Runnable() {

            @Override
            public void run() {
                ImageLoadingView view = mImageLoadingView.get();
                if (view != null)
                    view.hideLoading();
            }
        });
    }

    @Override
    public void onFinish(byte[] output_stream, int len) {
        Bitmap image = null;
        GifDrawable gifImage = null;
        // Nothing is shown if saving fails or the request was cancelled, and the loading indicator
        // is then left as it is.
        if (BTBarImageManager.getInstance().saveBarImage(mPhotoId, output_stream, len)
                && !mIsCancelled) {
            // show image
            if ("gif".equals(mMetaInfo)) { 
                try {
                    String localPath = FileManager.getInstance().getFilePath(mPhotoId);
                    gifImage = new GifDrawable(localPath);
                } catch (IOException e) {
                    // decode gif failed
                    Logger.logException(e);
                }
            }
            // The bitmap is read only when there is no GIF, so at most one of the two values
            // posted below is set.
            if (gifImage == null) {
                image = BTBarImageManager.getInstance().getImage(mPhotoId);
            }
            final Bitmap finalImage = image;
            final GifDrawable finalGif = gifImage;
            MainLoop.getInstance().post(new Runnable() {

                @Override
                public void run() {
                    ImageLoadingView view = mImageLoadingView.get();
                    if (view != null) {
                        view.hideLoading();
                        if (finalGif != null) {
                            view.showDrawable(finalGif);
                        } else {
                            view.showBitmap(finalImage);
                        }
                    }

                }
            });

        }
    }

    @Override
    public void onDownloading(int progress, int total) {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void execute() {
        super.execute();
    }

    @Override
    public void cancelRequest() {
        // Cancelling the AsyncTask does not reach the download callback, so this flag is what
        // makes onFinish skip display after a cancel.
        mIsCancelled = true;
        this.cancel(true);
    }
    
    /**
     * The result of a background load: a bitmap or a GIF drawable, never both, tagged with the
     * full or thumbnail file name.
     */
    public static class FileBitmapDrawable {
        private final String mFileName;
        private final Bitmap mBitmap;
        private final GifDrawable mDrawable;
        
        public FileBitmapDrawable(String fileName, Bitmap image) {
            mFileName = fileName;
            mBitmap = image;
            mDrawable = null;
        }
        
        public FileBitmapDrawable(String fileName, GifDrawable drawable) {
            mFileName = fileName;
            mBitmap = null;
            mDrawable = drawable;
            
        }
        
        public String getFileName() {
            return mFileName;
        }
        
        public Bitmap getBitmap() {
            return mBitmap;
        }
        
        public GifDrawable getDrawable() {
            return mDrawable;
        }
    }

}
