/*
 * Runnable that loads a user's info and, when some is returned, clears that user's stored avatar;
 * it is posted after a user is liked or disliked and taken off the flip queue.
 */
package com.zalsabex.flip;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.media.AvatarManager;
import com.veltenex.media.UserInfoManager;

final class AvatarUpdateTask implements Runnable {
    private int userId;

    AvatarUpdateTask(final int userId, final byte b) {
        this(userId);
    }

    private AvatarUpdateTask(final int userId) {
        this.userId = userId;
    }

    @Override
    public final void run() {
        final BBUserInfo userInfo = UserInfoManager.getInstance().loadUserInfo(this.userId);
        if (userInfo != null) {
            AvatarManager.getInstance().clearAvatar(userInfo.getAvatar());
        }
    }
}
