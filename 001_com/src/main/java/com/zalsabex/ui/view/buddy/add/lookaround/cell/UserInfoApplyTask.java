/*
 * Main-thread step of the user info load: it fetches the profile from UserInfoManager into the
 * host's userInfo, then reruns bindContent on the original view, whose user-id check drops stale
 * results.
 */
package com.zalsabex.ui.view.buddy.add.lookaround.cell;

import com.veltenex.media.UserInfoManager;

final class UserInfoApplyTask implements Runnable {
    final UserInfoLoadCallback callback;

    UserInfoApplyTask(UserInfoLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.task.host.userInfo = UserInfoManager.getInstance().loadUserInfo(callback.task.userId);
        callback.task.host.bindContent(callback.task.itemView, callback.task.userId);
    }
}
