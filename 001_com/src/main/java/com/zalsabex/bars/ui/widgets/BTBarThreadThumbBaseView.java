/*
 * Thumbnail view for thread content that takes either a stored image id or a web URL. When a
 * bitmap for the key is already cached it is shown at once; otherwise background loading is
 * flagged before the key goes to the BBLocalImageView2 superclass. Each setter records the source
 * kind in mType, and getLoadingRunnable reads it to pick an internal-image or a URL loading
 * runnable. For URL loads this view is handed to the runnable, which gives it a way to resize disk
 * images to a third of the screen width and to log download failures.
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
import com.zalsabex.bars.util.BarConst$CommonConst;
import com.veltenex.h.DimenUtil;
import com.veltenex.h.LogUtil;
import com.veltenex.image.BBLocalImageView2;
import com.veltenex.image.ImageLoadRunnable;
import com.veltenex.m.BitmapCache;
import com.veltenex.m.MissionFetchTask;

import java.util.Locale;

public class BTBarThreadThumbBaseView extends BBLocalImageView2 implements IBTBarThumbProcess, IBTBarUrlDownloadFailure
{
    /**
     * Full URL kept for the URL loading runnable; the name derived from it goes into mSaveImageId
     * instead.
     */
    protected String mImageUrl = "";
    protected String mSaveImageId = "";
    /**
     * Set by the last setter call and read by getLoadingRunnable when a runnable is built.
     */
    protected BTBarThreadThumbBaseView$ImageType mType = BTBarThreadThumbBaseView$ImageType.IMAGE;
    
    public BTBarThreadThumbBaseView(Context context)
    {
        super(context);
        initView(context);
    }

    public BTBarThreadThumbBaseView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context);
    }

    public BTBarThreadThumbBaseView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initView(context);
    }
    
    public int getDefaultAndErrorImageResId()
    {
        return R.drawable.avatar_default_90dp_wide;
    }

    /**
     * Called from every constructor after the superclass is built, so the loader and the default
     * and error images are in place before any setter runs.
     */
    protected void initView(Context context)
    {
        this.setRadius(DimenUtil.RADIUS);
        
        mLoader = MissionFetchTask.getInstance().getImageLoader();
        
        // default and error images
        setDefaultImageResId(getDefaultAndErrorImageResId());
        setErrorImageResId(getDefaultAndErrorImageResId());
    }
    
    protected void setDefaultImageOptimized()
    {
        // The key holds the resource id, so an id of 2130837520 maps to "bitmap_key_2130837520"
        // and every view using that drawable shares one decoded bitmap.
        String defaultImageCacheKey = String.format(Locale.US, "bitmap_key_%d", getDefaultAndErrorImageResId());
        Bitmap defaultBitmap = BitmapCache.getInstance().get(defaultImageCacheKey);
        if (defaultBitmap == null)
        {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes at half width and half height, a quarter of the pixels, which keeps the
            // shared placeholder small.
            options.inSampleSize = 2;
            defaultBitmap = BitmapFactory.decodeResource(
                    getResources(), 
                    getDefaultAndErrorImageResId(),
                    options);
            BitmapCache.getInstance().put(defaultImageCacheKey, defaultBitmap);
        }
        setImageBitmap(defaultBitmap);
    }
    
    public void setImageId(String imageId)
    {
        // An empty id resets the view: default bitmap, empty tag, no loading state and an empty
        // key for the superclass.
        if (TextUtils.isEmpty(imageId))
        {
            mSaveImageId = "";
            mType = BTBarThreadThumbBaseView$ImageType.IMAGE;
            setDefaultImageOptimized();
            setTag("");
            setBackgroundLoading(false);
            super.setImageId("", mLoader);
        }
        else
        {
            mSaveImageId = imageId;
            String cacheKey = getCacheKey(mSaveImageId);
            Bitmap dstBmp = mLoader.getBitmapFromCache(cacheKey);
            // A cache hit is shown at once; on a miss only the background loading state is set
            // here.
            if (dstBmp != null)
            {
                setBackgroundLoading(false);
                setImageBitmapOnLoad(dstBmp);
            }
            else
            {
                setBackgroundLoading(true);
            }
            // getLoadingRunnable chooses by mType, so the type is set before the key reaches the
            // superclass.
            mType = BTBarThreadThumbBaseView$ImageType.IMAGE;
            setTag(mSaveImageId);
            super.setImageId(cacheKey, mLoader);
        }
    }
    
    /**
     * In the non-empty branches both setters take their key from here, so the cache lookup and the
     * key given to the superclass match; a subclass can override it to change the key.
     */
    protected String getCacheKey(String imageId)
    {
        return imageId;
    }
    
    public void setImageUrl(String url)
    {
        if (TextUtils.isEmpty(url))
        {
            mSaveImageId = BTBarImageManager.getInstance().getUrlImageName(url);
            mImageUrl = "";
            mType = BTBarThreadThumbBaseView$ImageType.URL;
            setDefaultImageOptimized();
            setTag("");
            setBackgroundLoading(false);
            super.setImageId("", mLoader);
        }
        else
        {
            // The derived name serves as the tag and, through getCacheKey, as the cache key, while
            // mImageUrl keeps the full address for downloading.
            mSaveImageId = BTBarImageManager.getInstance().getUrlImageName(url);
            String cacheKey = getCacheKey(mSaveImageId);
            mImageUrl = url;
            mType = BTBarThreadThumbBaseView$ImageType.URL;
            setTag(mSaveImageId);
            Bitmap dstBmp = mLoader.getBitmapFromCache(cacheKey);
            if (dstBmp != null)
            {
                setBackgroundLoading(false);
                setImageBitmap(dstBmp);
            }
            else
            {
                setBackgroundLoading(true);
            }
            super.setImageId(cacheKey, mLoader);
        }
    }

    @Override
    protected ImageLoadRunnable getLoadingRunnable()
    {
        // IMAGE sources get an internal runnable with the saved id and the superclass key
        // mImageId; URL sources get a URL runnable that receives this view three times, through
        // which it can reach loadResizeImageFromDisk and onUrlLoadFailure.
        return (mType == BTBarThreadThumbBaseView$ImageType.IMAGE) ? (new BTBarThreadImageManager$ThreadInternalImageLoadingRunnable(mSaveImageId, mImageId, this)) :
            (new BTBarThreadImageManager$ThreadUrlImageLoadingRunnable(mImageUrl, this, this, this));
    }
    
    @Override
    protected void onDraw(Canvas canvas)
    {
        // Exceptions from the superclass draw are logged and that frame is skipped, so one bad
        // bitmap does not end the app.
        try
        {
            super.onDraw(canvas);
        } catch (IllegalArgumentException e)
        {
            LogUtil.log("cannot draw recycled image in avatar - illegal argument");
        }catch (RuntimeException e)
        {
            LogUtil.log("cannot draw recycled image in avatar - runtime exception");
        }
    }

    @Override
    public void onUrlLoadFailure()
    {
        LogUtil.log("url load error");
    }
    @Override
    public Bitmap loadResizeImageFromDisk(String key)
    {
        // Both bounds are a third of the screen width, for example 360 by 360 on a 1080-pixel-wide
        // screen.
        return BTBarImageManager.getInstance().getResizeImageFromDisk(key, BarConst$CommonConst.THREAD_THUMB_VIEW_MAX_WIDTH,
                BarConst$CommonConst.THREAD_THUMB_VIEW_MAX_HEIGHT);
    }
}
