/*
 * An avatar control that checks the loader's bitmap cache before the normal avatar path. A cached
 * bitmap is shown at once with background loading off; a cache miss turns background loading on.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

final class CachedAvatarControl extends BBUserAvatarControl {
    public CachedAvatarControl(Context context) {
        super(context);
    }

    @Override
    public final void setAvatarId (long avatarId) {
        Bitmap bmp = mLoader.getBitmapFromCache(avatarKey(avatarId));
        if (bmp != null) {
            bmp.setDensity(DisplayMetrics.DENSITY_DEFAULT);
            setBackgroundLoading(false);
            setImageBitmap(bmp);
        } else {
            setBackgroundLoading(true);
        }
        // The parent's setAvatarId runs in both branches, after the image or loading state is set.
        super.setAvatarId(avatarId);
    }
}
