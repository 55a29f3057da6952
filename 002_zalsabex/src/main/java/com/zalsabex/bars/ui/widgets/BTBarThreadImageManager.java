/*
 * Loads bar avatars, covers and thread images off the UI thread, mostly as ImageLoadRunnable
 * subclasses. Each loader first blocks while a shared pause flag is set. It then tries the
 * BTBarImageManager store before downloading through ImageDownloadManager or AvatarDownloader. One
 * static lock and flag, changed through setPauseWork on the singleton, gate every loader in the
 * file, and clearing the flag wakes every waiting loader at once. Downloaded bytes are saved under
 * the image id and read back from disk; the full-image and URL loaders hold views weakly and
 * update them from the UI side only while the view's tag still matches.
 */
package com.zalsabex.bars.ui.widgets;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.zalsabex.bars.manager.BTBarImageManager;
import com.zalsabex.bars.util.BarConst;
import com.renvemex.network.download.DownloadCallback;
import com.veltenex.gif.GifDrawable;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.Logger;
import com.veltenex.image.BBLocalImageView2;
import com.veltenex.image.ImageLoadRunnable;
import com.veltenex.loop.EventLoop;
import com.veltenex.media.LocalImageLoadTask;
import com.veltenex.media.ImageCache;
import com.veltenex.manager.FileStorage;
import com.veltenex.manager.network.ImageDownloadManager;
import com.veltenex.download.AvatarDownloader;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

import bolts.Continuation;
import bolts.Task;

public class BTBarThreadImageManager {


    /**
     * Loads an avatar by id from the local store; on a miss it downloads it with type 2, saves it
     * and reads it back.
     */
    public static class BarAvatarLoadingRunnable extends ImageLoadRunnable{
        private final String mAvatarId;

        public BarAvatarLoadingRunnable(String avatarId) {
            mAvatarId = avatarId;
        }

        /**
         * Returns null if interrupted while paused or if the download gives no bytes. A downloaded
         * avatar is read back through getImage after saving, so the caller always gets the store's
         * decoded copy rather than the raw bytes.
         */
        @Override
            public Bitmap load() {
                Bitmap avatar = null;

                // The wait sits in a while loop, so a spurious wakeup, or a wakeup followed by
                // another pause, sends the thread back to waiting. Only setPauseWork(false) lets
                // it through.
                synchronized (getPauseWorkLock()) {
                    while (getPauseWork()) {
                        try {
                            getPauseWorkLock().wait();
                        } catch (InterruptedException e) {
                            return avatar;
                        }
                    }
                }
                avatar = BTBarImageManager.getInstance().getImage(mAvatarId);

                if (avatar == null) {

                    byte[] body = ImageDownloadManager.getInstance().downloadImage(mAvatarId, 2);
                    if (body != null) {
                        BTBarImageManager.getInstance().saveBarImage(mAvatarId, body, body.length);
                        avatar = BTBarImageManager.getInstance().getImage(mAvatarId);
                    }
                }

                return avatar;
            }

    }


    /**
     * Wraps a LocalImageLoadTask built from the user id and target view; this class only puts the
     * shared pause gate in front of that task's load.
     */
    public static class BarAvatarMiniLoadingRunnable extends ImageLoadRunnable{
        private final LocalImageLoadTask mAvatarTask;

        public BarAvatarMiniLoadingRunnable(long uid, ImageView view) {
            mAvatarTask = new LocalImageLoadTask(uid, view);
        }

        @Override
        public Bitmap load() {
            synchronized (getPauseWorkLock()) {
                while (getPauseWork()) {
                    try {
                        getPauseWorkLock().wait();
                    } catch (InterruptedException e) {
                        return null;
                    }
                }
            }

            return mAvatarTask.load();
        }

    }


    /**
     * Double-checked lazy singleton. Because the field is volatile, no thread can see a non-null
     * reference before the constructor has finished.
     */
    private static volatile BTBarThreadImageManager  __instance = null;
    public static BTBarThreadImageManager getInstance() {
        if(__instance == null) {
            synchronized(BTBarThreadImageManager.class) {
                if(__instance == null){
                    __instance = new BTBarThreadImageManager();
                }
            }
        }
        return __instance;
    }



    /**
     * Static and shared by every loader class in this file. Pausing through the singleton
     * therefore pauses all of them, although setPauseWork is an instance method.
     */
    private final static Object mPauseWorkLock = new Object();
    private static boolean mPauseWork = false;
    /**
     * Setting true makes loaders that reach their gate block. Setting false wakes all blocked
     * loaders through notifyAll. Loaders already past the gate keep running either way.
     */
    public void setPauseWork(boolean pauseWork) {
        synchronized (mPauseWorkLock) {
            mPauseWork = pauseWork;
            if (!mPauseWork) {
                mPauseWorkLock.notifyAll();
            }
        }
    }

    protected static Object getPauseWorkLock() {
        return mPauseWorkLock;
    }

    /**
     * Every loader here reads this inside synchronized(getPauseWorkLock()), and that lock is what
     * makes writes from setPauseWork visible to them.
     */
    protected static boolean getPauseWork() {
        return mPauseWork;
    }



    /**
     * Loads a bar cover by id. A null id returns null at once, before the pause gate.
     */
    public static class BarCoverLoadingRunnable extends ImageLoadRunnable{
        private final String mCoverId;
        public BarCoverLoadingRunnable(String barCover) {
            mCoverId = barCover;
        }

        @Override
        public Bitmap load() {
            Bitmap cover = null;
            if(mCoverId == null) return cover;
            synchronized (getPauseWorkLock()) {
                while (getPauseWork()) {
                    try {
                        getPauseWorkLock().wait();
                    } catch (InterruptedException e) {
                        return cover;
                    }
                }
            }

            // If the file already exists, it waits 400 ms and then reads it. An exception from the
            // sleep is only logged, and the read still happens.
            if(BTBarImageManager.getInstance().isExists(mCoverId)){
                try {
                    Thread.sleep(400);
                } catch (Exception e) {
                    Logger.logException(e);
                }
                cover = BTBarImageManager.getInstance().getImage(mCoverId);
            }else{
                byte[] body = ImageDownloadManager.getInstance().downloadImage(mCoverId, 2);
                if (body != null) {
                    // String.valueOf of a String returns the same string, so the save key and the
                    // ImageCache key both equal mCoverId. The cover is put in ImageCache only when
                    // saveBarImage reports success.
                    if(BTBarImageManager.getInstance().saveBarImage(String.valueOf(mCoverId), body,body.length)){
                        cover = BTBarImageManager.getInstance().getImage(mCoverId);
                        ImageCache.getInstance().putBitmap(String.valueOf(mCoverId), cover);
                    }
                }
            }

            return cover;
        }
    }

    /**
     * Loads a thread thumbnail in order: the cached bitmap under mCacheKey, then the file for the
     * image id, then a type 2 download.
     */
    public static class ThreadInternalImageLoadingRunnable extends ImageLoadRunnable {

        private final String mImageIdForDownloadAndSave;
        private final String mCacheKey;
        /**
         * Held weakly, so a pending load does not keep the thumb processor alive. Once it has been
         * collected, getBitmapFromDisk falls back to the store image without resizing.
         */
        private WeakReference<IBTBarThumbProcess> mThumbProcess;
        public ThreadInternalImageLoadingRunnable(String imageId,String cacheKey,IBTBarThumbProcess thumbProcess) {
            mImageIdForDownloadAndSave = imageId;
            mCacheKey = cacheKey;
            mThumbProcess = new WeakReference<IBTBarThumbProcess>(thumbProcess);
        }

        private Bitmap getBitmapFromDisk(){
            IBTBarThumbProcess thumbProcess = mThumbProcess.get();
            if(thumbProcess != null){
                return thumbProcess.loadResizeImageFromDisk(mImageIdForDownloadAndSave);
            }else{
                return BTBarImageManager.getInstance().getImage(mImageIdForDownloadAndSave);
            }
        }

        @Override
        public Bitmap load() {
            Bitmap  thumb = null;
            synchronized (getPauseWorkLock()) {
                while (getPauseWork()) {
                    try {
                        getPauseWorkLock().wait();
                    } catch (InterruptedException e) {
                        return thumb;
                    }
                }
            }
            // Example with cacheKey "a_thumb" and imageId "a". The lookup for "a_thumb" misses, so
            // "a" is read from disk, resized, and saved as "a_thumb"; the next load then hits
            // here. When both keys are equal, the extra save is skipped.
            thumb = BTBarImageManager.getInstance().getImage(mCacheKey);
            if(thumb == null){
                thumb = getBitmapFromDisk(); //get the image from disk
                if(thumb != null && !mCacheKey.equals(mImageIdForDownloadAndSave)){ // already saved when the cache key is the image id
                    BTBarImageManager.getInstance().saveBarImage(mCacheKey,thumb);
                }
            }
            // Reached only when neither the cache key nor the file gave a bitmap. It follows the
            // same save, re-read and cache-key save path as the disk case, so the copy under
            // mCacheKey is the resized one.
            if(thumb == null){
                byte[] body = ImageDownloadManager.getInstance().downloadImage(mImageIdForDownloadAndSave, 2);
                if (body != null) {
                    BTBarImageManager.getInstance().saveBarImage(mImageIdForDownloadAndSave, body, body.length);
                    thumb = getBitmapFromDisk();
                    if(thumb != null && !mCacheKey.equals(mImageIdForDownloadAndSave)){
                        BTBarImageManager.getInstance().saveBarImage(mCacheKey,thumb);
                    }
                }
            }
            return thumb;
        }
    }

    /**
     * Loads a full-size image for a BTBarThreadFullImageView with a type 1 download. Meanwhile it
     * shows the image's thumbnail in the view as a placeholder.
     */
    public static class ThreadInternalLargeImageLoadingRunnable extends ImageLoadRunnable{

        private final String mImageIdForDownloadAndSave;
        private final String mCacheKey;
        private WeakReference<IBTBarThumbProcess> mThumbProcess;
        WeakReference<BTBarThreadFullImageView> mImageVieWeakReference;
        /**
         * Written on the loader thread and read in the UI-side callbacks. Once it is true, a
         * thumbnail that arrives later is not drawn over the full image.
         */
        boolean mIsLoaded;
        public ThreadInternalLargeImageLoadingRunnable(String imageId,String cacheKey,IBTBarThumbProcess thumbProcess,BTBarThreadFullImageView imageView) {
            mImageIdForDownloadAndSave = imageId;
            mCacheKey = cacheKey;
            mThumbProcess = new WeakReference<IBTBarThumbProcess>(thumbProcess);
            mImageVieWeakReference   = new WeakReference<BTBarThreadFullImageView>(imageView);
        }

        private Bitmap getBitmapFromDisk(){
            IBTBarThumbProcess thumbProcess = mThumbProcess.get();
            if(thumbProcess != null){
                return thumbProcess.loadResizeImageFromDisk(mImageIdForDownloadAndSave);
            }else{
                return BTBarImageManager.getInstance().getImage(mImageIdForDownloadAndSave);
            }
        }

        @Override
        public Bitmap load() {
            Bitmap  large = null;
            synchronized (getPauseWorkLock()) {
                while (getPauseWork()) {
                    try {
                        getPauseWorkLock().wait();
                    } catch (InterruptedException e) {
                        return large;
                    }
                }
            }
            large = BTBarImageManager.getInstance().getImage(mCacheKey);
            if(large == null){
                large = getBitmapFromDisk(); //get the image from disk
                if(large != null && !mCacheKey.equals(mImageIdForDownloadAndSave)){ // already saved when the cache key is the image id
                    BTBarImageManager.getInstance().saveBarImage(mCacheKey,large);
                }
            }
            if(large != null){
                mIsLoaded = true;
            }else{
                // The thumbnail id comes from the full image id. A stored thumbnail is posted to
                // the view right away; otherwise it is fetched in a bolts background task.
                String thumbId = BTBarImageManager.getInstance().getThumbId(mImageIdForDownloadAndSave);
                final String tEmpThumbId = thumbId;
                final Bitmap tmpThumbnail = BTBarImageManager.getInstance().getImage(thumbId);

                // Both branches check that the view still exists and that its tag equals the full
                // image id. A view that was collected or rebound to another image gets no
                // placeholder.
                if(tmpThumbnail == null){
                    // The thumbnail is downloaded on a separate task so the full-size download
                    // below is not delayed by it. The continuation runs on the executor Task.UI_THREAD_EXECUTOR.
                    Task.callInBackground(new Callable<Bitmap>() {
                        @Override
                        public Bitmap call() {
                            byte[] body = ImageDownloadManager.getInstance().downloadImage(tEmpThumbId, 2);
                            Bitmap thumbnail = null;
                            if (body != null){
                                BTBarImageManager.getInstance().saveBarImage(tEmpThumbId,body,body.length);
                                thumbnail = BTBarImageManager.getInstance().getImage(tEmpThumbId);
                            }
                            return thumbnail;
                        }
                    }).continueWithTask(new Continuation<Bitmap, Task<Void>>() {
                        @Override
                        public Task<Void> then(Task<Bitmap> task) {
                            // The view is left untouched if the task faulted, the thumbnail
                            // download gave null, or the full image was already loaded.
                            if (task.isCompleted() && !task.isFaulted() && ! mIsLoaded) {
                                Bitmap result = task.getResult();
                                BTBarThreadFullImageView imageView = mImageVieWeakReference.get();
                                if (result != null && imageView != null && mImageIdForDownloadAndSave.equals(imageView.getTag())) {
                                    imageView.setShowedThumb(true);
                                    imageView.setImageBitmapOnLoad(result);
                                }
                            }
                            return null;
                        }
                    }, Task.UI_THREAD_EXECUTOR);
                }else{
                    EventLoop.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            //update UI
                            BTBarThreadFullImageView imageView = mImageVieWeakReference.get();
                            if(!mIsLoaded && imageView != null && mImageIdForDownloadAndSave.equals(imageView.getTag())){// still on this view
                                imageView.setShowedThumb(true);
                                imageView.setImageBitmapOnLoad(tmpThumbnail);
                            }
                        }
                    });
                }

                // This download runs on the loader thread whichever thumbnail branch ran, so
                // load() blocks until it finishes. The full image is only returned from load(),
                // never set on the view here.
                byte[] body = ImageDownloadManager.getInstance().downloadImage(mImageIdForDownloadAndSave, 1);
                if (body != null) {
                    BTBarImageManager.getInstance().saveBarImage(mImageIdForDownloadAndSave, body, body.length);
                    large = getBitmapFromDisk();
                    if(large != null && !mCacheKey.equals(mImageIdForDownloadAndSave)){
                        mIsLoaded = true;
                        BTBarImageManager.getInstance().saveBarImage(mCacheKey,large);
                    }
                }
            }
            return large;
        }

    }


    /**
     * Loads an image by URL under the save key from getUrlImageName. Unlike the other loaders, a
     * disk miss starts an asynchronous download and load() returns null; the view is filled in
     * later through updateUI.
     */
    public static class ThreadUrlImageLoadingRunnable extends ImageLoadRunnable {
        WeakReference<BTBarThreadThumbBaseView> mView;
        private final String mImageUrl;
        final String mImageSaveKey;
        private WeakReference<IBTBarThumbProcess> mIThumbProcessWeakReference;
        /**
         * Held weakly, so a listener that has been discarded is not kept alive by a pending
         * download. It is told only about errors.
         */
        WeakReference<IBTBarUrlDownloadFailure> mUrlDownloadFailureWeakReference;
        public ThreadUrlImageLoadingRunnable(String url,BTBarThreadThumbBaseView imageView,IBTBarThumbProcess p,
                                             IBTBarUrlDownloadFailure failure) {
            mImageUrl = url;
            mImageSaveKey = BTBarImageManager.getInstance().getUrlImageName(mImageUrl);
            mView = new WeakReference<BTBarThreadThumbBaseView>(imageView);
            mIThumbProcessWeakReference = new WeakReference<IBTBarThumbProcess>(p);
            mUrlDownloadFailureWeakReference = new WeakReference<IBTBarUrlDownloadFailure>(failure);
        }

        /**
         * Uses the same fallback as the id-based loaders: a resized read through the processor
         * while it is alive, a plain store read otherwise.
         */
        final Bitmap loadBitmapFromDisk(){
            IBTBarThumbProcess thumbProcess = mIThumbProcessWeakReference.get();
            if(thumbProcess == null){
                return BTBarImageManager.getInstance().getImage(mImageSaveKey);
            }else{
                return thumbProcess.loadResizeImageFromDisk(mImageSaveKey);
            }
        }

        @Override
        public Bitmap load() {
            Bitmap  image = null;
            synchronized (getPauseWorkLock()) {
                while (getPauseWork()) {
                    try {
                        getPauseWorkLock().wait();
                    } catch (InterruptedException e) {
                        return image;
                    }
                }
            }

            image = loadBitmapFromDisk();
            if(image == null){
                AvatarDownloader networkManager = AvatarDownloader.getInstance();
                // The callback may run after load() has returned. It therefore reaches the view
                // and the failure listener only through weak references.
                networkManager.download(mImageUrl, mImageSaveKey, new DownloadCallback() {
                    @Override
                    public void onError(int i) {
                        IBTBarUrlDownloadFailure urlDownloadFailure = mUrlDownloadFailureWeakReference.get();
                        if(urlDownloadFailure != null)
                            urlDownloadFailure.onUrlLoadFailure();
                    }

                    @Override
                    public void onDownloading(int total, int downloaded) {}

                    // Decodes the bytes with the given options and saves the bitmap under the save
                    // key. It then reads it back through loadBitmapFromDisk so the processor can
                    // resize it. The view is updated only if its tag still equals the save key,
                    // not the URL.
                    @Override
                    public void onFinish(byte[] raw, int size) {
                        // decode the image and save,
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.outWidth = BarConst.CommonConst.THREAD_FULL_IMAGE_VIEW_WIDTH;
                        options.outHeight = BarConst.CommonConst.THREAD_FULL_IMAGE_VIEW_HEIGHT;
                        Bitmap bitmap = BitmapFactory.decodeByteArray(raw,0,raw.length,options);
                        BTBarImageManager.getInstance().saveBarImage(mImageSaveKey,bitmap);

                        // update the imageView
                        BTBarThreadThumbBaseView view = mView.get();
                        if(view != null){
                            String tag = (String)view.getTag();
                            if(tag != null && tag.equals(mImageSaveKey)){
                                bitmap = loadBitmapFromDisk();
                                updateUI(bitmap);
                            }
                        }
                    }

                    @Override
                    public void onDestroy() {

                    }


                });
            }
            return image;
        }

        /**
         * Posts to EventLoop instead of touching the view on the callback's thread. The tag is
         * checked again at run time, because the view may be rebound between the post and the run.
         * The view is cast to BBLocalImageView2, so views given to this loader must be of that
         * type.
         */
        public void updateUI(final Bitmap bitmap){
            EventLoop.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    ImageView v = mView.get();
                    if(v != null){
                        String tag2 = (String)v.getTag();
                        if(tag2 != null && tag2.equals(mImageSaveKey)){
                            ((BBLocalImageView2)v).setImageBitmapOnLoad(bitmap);
                        }
                    }
                }
            });
        }


    }

    /**
     * Unlike the other loaders this is not a ImageLoadRunnable, so callers must run load() off
     * the UI thread themselves.
     */
    public static class ThreadInternalLargeGifImageLoadingRunnable{

        /**
         * This class is not an ImageLoadRunnable. It still uses the same static pause gate, and it
         * returns a Drawable rather than a Bitmap.
         */
        private final String mImageIdForDownloadAndSave;
        public ThreadInternalLargeGifImageLoadingRunnable(String imageId) {
            mImageIdForDownloadAndSave = imageId;
        }

        /**
         * Tries to open the path as an animated GIF. On an IOException it logs the error and falls
         * back to a static drawable from the store, passing the same path string as the image key.
         */
        private Drawable getDrawableFromDisk(String system_locaiton){
            try {
                return new GifDrawable(system_locaiton);
            } catch (IOException e) {
                Logger.logException(e);
            }
            return ResourceHelper.toDrawable(BTBarImageManager.getInstance().getImage(system_locaiton));
        }

        public Drawable load() {
            Drawable  largeGifDrawable = null;
            synchronized (getPauseWorkLock()) {
                while (getPauseWork()) {
                    try {
                        getPauseWorkLock().wait();
                    } catch (InterruptedException e) {
                        return largeGifDrawable;
                    }
                }
            }


            // The file is checked before downloading and again after saving. If it is still
            // absent, the result is null. The drawable is read from the path directly and is not
            // put in any cache.
            String srcLocation = FileStorage.getInstance().getImagePath(mImageIdForDownloadAndSave);

            if(new File(srcLocation).exists()){
                largeGifDrawable = getDrawableFromDisk(srcLocation); //get the image from disk path, it is not saved to cache.
            }else{
                byte[] body = ImageDownloadManager.getInstance().downloadImage(mImageIdForDownloadAndSave, 1);
                if (body != null) {
                    BTBarImageManager.getInstance().saveBarImage(mImageIdForDownloadAndSave, body, body.length);
                    if(new File(srcLocation).exists()){
                        largeGifDrawable = getDrawableFromDisk(srcLocation);
                    }
                }
            }
            return largeGifDrawable;
        }
    }
}
