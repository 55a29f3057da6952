/*
 * Large round avatar view that loads through AvatarManager's round cache using the key
 * "<id>-large". It uses the large default avatar as its error image and has no default image.
 * clearAvatar sets an empty key, and getLoadingRunnable supplies a LocalImageLoadTask for the
 * avatar id last set.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.util.AttributeSet;

import com.zalsabex.DrawableIds;
import com.veltenex.image.BBLocalImageView2;
import com.veltenex.image.ImageLoadRunnable;
import com.veltenex.media.AvatarManager;

public class BBLargeAvatarControl extends BBLocalImageView2 {

    private long avatarId;

    public BBLargeAvatarControl(Context context) {
        super(context);
        this.initLoader();
    }

    public BBLargeAvatarControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initLoader();
    }

    private void initLoader() {
        mLoader = AvatarManager.getInstance().getRoundCache();
        this.setErrorImageResId(DrawableIds.default_avatar_large);
        // Zero means no placeholder image while loading.
        this.setDefaultImageResId(0);
        this.setBackgroundLoading(true);
    }

    public void setAvatarId(long id) {
        this.avatarId = id;
        // Example: id 42 gives the key "42-large". avatarId is stored first because
        // getLoadingRunnable reads it.
        this.setImageId(String.valueOf(id) + "-large", mLoader);
    }

    public final void clearAvatar() {
        this.setImageId("", mLoader);
    }

    @Override
    protected ImageLoadRunnable getLoadingRunnable() {
        return new LocalImageLoadTask(avatarId, this);
    }
}
