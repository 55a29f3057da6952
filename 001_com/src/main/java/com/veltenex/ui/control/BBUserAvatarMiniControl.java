/*
 * Small avatar variant that loads its image through LocalImageLoadTask and keys it apart from
 * other avatars.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.util.AttributeSet;

import com.veltenex.image.ImageLoadRunnable;
import com.veltenex.media.LocalImageLoadTask;

public class BBUserAvatarMiniControl extends BBUserAvatarBasicControl {

    public BBUserAvatarMiniControl(Context context) {
        super(context);
    }

    public BBUserAvatarMiniControl(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public BBUserAvatarMiniControl(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }
    
    
    @Override
    protected ImageLoadRunnable getLoadingRunnable() {
    	return new LocalImageLoadTask(super.avatarId, this);
    }
    
    @Override
    protected final String avatarKey(long pAvatarId) {
        // Appends "_mini" to the id, so 42 becomes "42_mini", a key distinct from one without the
        // suffix.
        return String.valueOf(pAvatarId) + "_mini";
    }

}
