/*
 * Mini avatar control that replaces its parent's loading runnable with
 * BarAvatarMiniLoadingRunnable, built from the inherited mAvatarId and this control.
 */
package com.zalsabex.bars.ui.widgets;

import android.content.Context;

import com.veltenex.image.ImageLoadRunnable;
import com.veltenex.ui.control.BBUserAvatarMiniControl;

public class BTBarUserAvatarMiniControl extends BBUserAvatarMiniControl {

    public BTBarUserAvatarMiniControl(Context context) {
        super(context);
    }

    @Override
    protected ImageLoadRunnable getLoadingRunnable() {
        return new BTBarThreadImageManager.BarAvatarMiniLoadingRunnable(this.mAvatarId, this);
    }

}
