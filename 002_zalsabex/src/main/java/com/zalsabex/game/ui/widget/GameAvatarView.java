/*
 * Shows a game icon from an image id or URL. setImageUrl first checks the shared local image
 * loader's cache and shows a hit at once. On a miss it passes the id and loader to the base view's
 * setImageId. Bitmaps delivered through setImageBitmapOnLoad cross-fade in over the default game
 * icon, which every constructor also sets as the placeholder.
 */
package com.zalsabex.game.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;

import com.zalsabex.game.R;
import com.zalsabex.game.helper.ImageHelper;
import com.veltenex.image.BBLocalImageView2;
import com.veltenex.image.ImageLoadRunnable;
import com.veltenex.image.BitmapLoader;
import com.veltenex.util.ResourceHelper;

public class GameAvatarView extends BBLocalImageView2
{

    public GameAvatarView(Context context)
    {
        super(context);
        initView(context);
    }

    public GameAvatarView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context);
    }

    public GameAvatarView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context)
    {
        setBackgroundLoading(false);
        setDefaultImageResId(R.drawable.game_default_icon);
    }

    protected ImageLoadRunnable getLoadingRunnable()
    {
        // The runnable is built with this view and the mImageId current at call time.
        return new GameAvatarLoadingRunnable(this, this.mImageId);
    }

    @Override
    public void setImageBitmapOnLoad(Bitmap bitmap)
    {
        // A null bitmap leaves the current image unchanged.
        if (bitmap != null)
        {
            TransitionDrawable transition = new TransitionDrawable(new Drawable[] {
                    ResourceHelper.getDrawable(R.drawable.game_default_icon),
                    new BitmapDrawable(getResources(), bitmap)
            });
            setImageDrawable(transition);
            // With cross-fade on, the default icon fades out while the loaded bitmap fades in over
            // 300 ms.
            transition.setCrossFadeEnabled(true);
            transition.startTransition(300);
        }
    }
    
    String getImageUrl()
    {
        return mImageId;
    }

    public void setImageUrl(String imageId)
    {
        BitmapLoader localImageLoader = ImageHelper.getCacheSupportLocalImageLoader();

        Bitmap cachedBitmap = localImageLoader.getBitmapFromCache(imageId);
        // A cache hit is drawn synchronously; on a miss the flag is set before setImageId, so the
        // load starts with it on.
        if (cachedBitmap != null)
        {
            setBackgroundLoading(false);
            setImageBitmap(cachedBitmap);
        }
        else
        {
            setBackgroundLoading(true);
            setImageId(imageId, localImageLoader);
        }
    }
}
