/*
 * Shows a profile avatar as a fixed-size icon built on BBAvatarControl2. setAvatarId checks the
 * loader's cache first. A cached bitmap is shown at once; otherwise the view is marked for
 * background loading before the id is passed to the base class. setImageBitmapOnLoad then
 * cross-fades from the default avatar to the loaded bitmap.
 */
package com.veltenex.ui.control.profile.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.zalsabex.DrawableIds;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ResourceHelper;

public class BBProfilePictureIconView extends BBAvatarControl2
{

    /**
     * Width and height are both eight times DimensionConstants.sizeTen, so the icon is always
     * square.
     */
    private static final int ICON_WIDTH = DimensionConstants.sizeTen * 8;
    private static final int ICON_HEIGHT = DimensionConstants.sizeTen * 8;



    public BBProfilePictureIconView(Context context)
    {
        super(context);
        this.init();

    }

    public BBProfilePictureIconView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.init();
    }

    public BBProfilePictureIconView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        this.init();
    }

    private void init()
    {
        // The size is set on the view itself, so a parent that adds it without its own layout
        // params keeps this size.
        this.setLayoutParams(new ViewGroup.LayoutParams(ICON_WIDTH, ICON_HEIGHT));
        this.setDefaultImageResId(DrawableIds.avatar_def);
        this.setErrorImageResId(DrawableIds.avatar_def);
    }

    @Override
    public void setImageBitmapOnLoad(Bitmap bm)
    {
        Drawable[] layers = new  Drawable[2];
        layers[0] = ResourceHelper.getDrawable(DrawableIds.avatar_def);
        layers[1] = new BitmapDrawable(this.getResources(), bm);;
        TransitionDrawable transitionDrawable = new TransitionDrawable(layers);
        this.setImageDrawable(transitionDrawable);
        // Cross-fade makes the default avatar fade out as the bitmap fades in, rather than staying
        // drawn underneath it. The 400 ms transition starts only after the drawable is installed.
        transitionDrawable.setCrossFadeEnabled(true);
        transitionDrawable.startTransition(400);
    }

    @Override
    public void setAvatarId(long aId)
    {

        Bitmap icon = mLoader.getBitmapFromCache(avatarKey(aId));
        if (icon != null)
        {
            setBackgroundLoading(false);
            setImageBitmap(icon);
        }
        else
        {
            // On a cache miss the error image becomes default_avatar instead of the avatar_def set
            // in init. The base call below then receives the id with background loading on.
            setErrorImageResId(DrawableIds.default_avatar);
            setBackgroundLoading(true);
        }
        super.setAvatarId(aId);
    }


}
