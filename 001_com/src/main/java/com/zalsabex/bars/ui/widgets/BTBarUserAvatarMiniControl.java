package com.zalsabex.bars.ui.widgets;

import android.content.Context;

import com.veltenex.image.ImageLoadingRunnable;
import com.veltenex.ui.control.BBUserAvatarMiniControl;

public class BTBarUserAvatarMiniControl extends BBUserAvatarMiniControl
{
    public BTBarUserAvatarMiniControl(Context context)
    {
        super(context);
    }

    /**
     * Swaps in the bar-specific loader for this avatar id.
     */
    @Override
    protected ImageLoadingRunnable getLoadingRunnable()
    {
        return new BTBarThreadImageManager$BarAvatarMiniLoadingRunnable(mAvatarId, this);
    }
}
