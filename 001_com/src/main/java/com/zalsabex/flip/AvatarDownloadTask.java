/*
 * Runnable that loads a user's info and, when some is returned, downloads that user's large
 * avatar, passing the batch tracker along so the download can be counted toward the batch.
 */
package com.zalsabex.flip;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.media.AvatarManager;
import com.veltenex.media.UserInfoManager;

public final class AvatarDownloadTask implements Runnable {
    private int userId;
    private BatchDownloadTracker tracker;

    public AvatarDownloadTask(final BatchDownloadTracker tracker, final int userId) {
        this.userId = userId;
        this.tracker = tracker;
    }

    @Override
    public final void run() {
        final BBUserInfo userInfo = UserInfoManager.getInstance().loadUserInfo(this.userId);
        if (userInfo != null) {
            AvatarManager.getInstance().downloadLargeAvatar(userInfo.getAvatar(), this.tracker, null);
        }
    }
}
