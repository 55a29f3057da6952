/*
 * Avatar mini control that differs from BBUserAvatarMiniControl only in its loading runnable,
 * which loads the inherited avatarId through the bar thread image manager's mini-avatar runnable.
 */
package com.zalsabex.bars.ui.widgets;

import android.content.Context;

import com.veltenex.image.ImageLoadRunnable;
import com.veltenex.ui.control.BBUserAvatarMiniControl;

public class BTBarUserAvatarMiniControl extends BBUserAvatarMiniControl
{
    public BTBarUserAvatarMiniControl(Context context)
    {
        super(context);
    }

    @Override
    protected ImageLoadRunnable getLoadingRunnable()
    {
        return new BTBarThreadImageManager.BarAvatarMiniLoadingRunnable(avatarId, this);
    }
}
