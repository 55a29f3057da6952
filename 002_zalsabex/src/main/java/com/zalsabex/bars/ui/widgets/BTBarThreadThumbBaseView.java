/*
 * Thumbnail image view for threads that shows either a locally stored image, found by id, or an
 * image fetched from a URL. setImageId and setImageUrl record the id, URL, source type and view
 * tag, show a memory-cached bitmap at once if there is one, switch background loading on or off,
 * and pass a cache key plus mLoader to the parent's setImageId. The getLoadingRunnable override
 * reads the fields those setters leave behind, so a setter must run before any load. The view also
 * supplies the resize bounds for disk images and the hook for URL download failure.
 */
package com.zalsabex.bars.ui.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.zalsabex.bars.R;
import com.zalsabex.bars.manager.BTBarImageManager;
import com.zalsabex.bars.util.BarConst.CommonConst;
import com.veltenex.image.BBLocalImageView2;
import com.veltenex.image.ImageLoadRunnable;
import com.veltenex.util.DimenValues;
import com.veltenex.util.Logger;
import com.veltenex.media.ImageCache;
import com.veltenex.media.AvatarManager;

import java.util.Locale;

public class BTBarThreadThumbBaseView extends BBLocalImageView2 implements IBTBarThumbProcess, IBTBarUrlDownloadFailure {
    /**
     * Decides which runnable getLoadingRunnable builds: IMAGE for a local image id, URL for a
     * remote address.
     */
    protected enum ImageType {
        IMAGE,
        URL
    }

    /**
     * Only setImageUrl sets this, so after a setImageId call it still holds whatever URL was last
     * given.
     */
    protected String mImageUrl = "";
    /**
     * Holds the raw id in IMAGE mode or the name BTBarImageManager derives from the URL in URL
     * mode, and is also used as the view tag.
     */
    protected String mSaveImageId = "";
    protected ImageType mType = ImageType.IMAGE;

    public BTBarThreadThumbBaseView(Context context) {
        super(context);
        this.initView(context);
    }

    public BTBarThreadThumbBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    public BTBarThreadThumbBaseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initView(context);
    }

    /**
     * One resource serves as both placeholder and error image, and its id also forms the shared
     * cache key in setDefaultImageOptimized; a subclass can override it to swap all three at once.
     */
    public int getDefaultAndErrorImageResId() {
        return R.drawable.avatar_default_90dp_wide;
    }

    /**
     * Each constructor calls this, so a subclass override runs inside the superclass constructor,
     * before the subclass's own field initializers have run.
     */
    protected void initView(Context context) {
        this.setRadius(DimenValues.imageRadius);
        // Every instance takes its loader from the AvatarManager instance, so memory-cache lookups
        // by key are shared across views.
        this.mLoader = AvatarManager.getInstance().getSquareCache();
        this.setDefaultImageResId(this.getDefaultAndErrorImageResId());
        this.setErrorImageResId(this.getDefaultAndErrorImageResId());
    }

    /**
     * Decodes the placeholder once at half resolution in each dimension (inSampleSize 2 turns a
     * 180×180 resource into 90×90, a quarter of the pixels). It then stores it in ImageCache under
     * "bitmap_key_<resId>" so later views reuse that bitmap; Locale.US keeps the digits in the key
     * ASCII on any device locale.
     */
    protected void setDefaultImageOptimized() {
        String _resId = String.format(Locale.US, "bitmap_key_%d", this.getDefaultAndErrorImageResId());

        Bitmap _defaultBitmap = ImageCache.getInstance().getBitmap(_resId);
        if (_defaultBitmap == null) {
            BitmapFactory.Options _option = new BitmapFactory.Options();
            _option.inSampleSize = 2;
            _defaultBitmap = BitmapFactory.decodeResource(this.getResources(), this.getDefaultAndErrorImageResId(), _option);
            ImageCache.getInstance().putBitmap(_resId, _defaultBitmap);
        }
        this.setImageBitmap(_defaultBitmap);
    }

    /**
     * An empty or null id resets the view to IMAGE mode with the placeholder, an empty tag and no
     * background loading. A non-empty id shows a cache hit immediately through
     * setImageBitmapOnLoad, or turns on background loading on a miss, before the parent is given
     * the key.
     */
    public void setImageId(String imageId) {
        if (TextUtils.isEmpty(imageId)) {
            this.mSaveImageId = "";
            this.mType = ImageType.IMAGE;
            this.setDefaultImageOptimized();
            this.setTag("");
            this.setBackgroundLoading(false);
            super.setImageId("", this.mLoader);
        } else {

            this.mSaveImageId = imageId;
            // In this class the key is the id unchanged, because getCacheKey returns its argument;
            // subclasses can change that mapping.
            final String _cacheKey = this.getCacheKey(this.mSaveImageId);
            final Bitmap _bm = this.mLoader.getBitmapFromCache(_cacheKey);
            if (_bm != null) {
                this.setBackgroundLoading(false);
                this.setImageBitmapOnLoad(_bm);
            } else {
                this.setBackgroundLoading(true);
            }

            // The type is set before the parent call so a runnable built from this call sees IMAGE
            // even if the view was last in URL mode.
            this.mType = ImageType.IMAGE;
            this.setTag(this.mSaveImageId);
            super.setImageId(_cacheKey, this.mLoader);
        }
    }

    public void setImageUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            // Even for an empty URL, the saved id is whatever BTBarImageManager returns for that
            // empty string, not "" as in setImageId, and the type stays URL.
            this.mSaveImageId = BTBarImageManager.getInstance().getUrlImageName(url);
            this.mImageUrl = "";
            this.mType = ImageType.URL;
            this.setDefaultImageOptimized();
            this.setTag("");
            this.setBackgroundLoading(false);
            super.setImageId("", this.mLoader);
        } else {
            this.mSaveImageId = BTBarImageManager.getInstance().getUrlImageName(url);
            final String _cacheKey = this.getCacheKey(this.mSaveImageId);
            this.mImageUrl = url;
            this.mType = ImageType.URL;
            // The tag is the derived image name, not the URL itself.
            this.setTag(this.mSaveImageId);
            final Bitmap _bm = this.mLoader.getBitmapFromCache(_cacheKey);
            if (_bm != null) {
                this.setBackgroundLoading(false);
                // A cache hit here goes through setImageBitmap, whereas setImageId uses
                // setImageBitmapOnLoad.
                this.setImageBitmap(_bm);
            } else {
                this.setBackgroundLoading(true);
            }
            super.setImageId(_cacheKey, this.mLoader);
        }
    }

    @Override
    protected ImageLoadRunnable getLoadingRunnable() {
        // IMAGE mode passes the saved id together with the parent's mImageId field. URL mode
        // passes the URL and this view in three argument positions; the view implements both
        // IBTBarThumbProcess and IBTBarUrlDownloadFailure.
        if (this.mType == ImageType.IMAGE) {
            return new BTBarThreadImageManager.ThreadInternalImageLoadingRunnable(this.mSaveImageId, this.mImageId, this);
        }

        return new BTBarThreadImageManager.ThreadUrlImageLoadingRunnable(this.mImageUrl, this, this, this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Exceptions thrown while the parent draws are logged and the frame is skipped instead of
        // crashing. IllegalArgumentException must be caught first, because it is a
        // RuntimeException and a later catch for it would not compile.
        try {
            super.onDraw(canvas);
        } catch (IllegalArgumentException e) {
            Logger.log("cannot draw recycled image in avatar - illegal argument", new Object[0]);
        } catch (RuntimeException e) {
            Logger.log("cannot draw recycled image in avatar - runtime exception", new Object[0]);
        }
    }

    //IBTBarUrlDownloadFailure
    @Override
    public void onUrlLoadFailure() {
        // The base class only logs; BTBarThreadThumbView overrides this to fall back to a cover
        // image.
        Logger.log("url load error", new Object[0]);
    }

    /**
     * Identity mapping from a saved id to a memory-cache key, kept as an override point for
     * subclasses.
     */
    protected String getCacheKey(final String raw) {
        return raw;
    }

    @Override
    public Bitmap loadResizeImageFromDisk(final String filePath) {
        // Limits a disk image to a square of a third of the screen width, e.g. 360×360 on a
        // 1080-pixel-wide screen.
        return BTBarImageManager.getInstance().getResizeImageFromDisk(filePath,
                CommonConst.THREAD_THUMB_VIEW_MAX_WIDTH, CommonConst.THREAD_THUMB_VIEW_MAX_HEIGHT);
    }
}
