/*
 * Requests user info for one user and passes AvatarApplyTask as the request's callback. Both tasks
 * share the same view and user-info objects, and the second task updates the view.
 */
package com.zalsabex.ui.view.buzz.cell;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.media.UserInfoManager;

final class AvatarUpdateTask implements Runnable {
    final BBDLBaseDailyItemView view;
    final BBUserInfo userInfo;

    AvatarUpdateTask(final BBDLBaseDailyItemView view, final BBUserInfo ui) {
        this.view = view;
        this.userInfo = ui;
    }

    @Override
    public final void run() {
        final UserInfoManager uim = UserInfoManager.getInstance();

        // A null user id is requested as 0. AvatarApplyTask maps it the same way, so its id check
        // compares like with like.
        final int userId = userInfo.getUserId() != null ? userInfo.getUserId().intValue() : 0;
        uim.requestUserInfo(userId, new AvatarApplyTask(this));
    }
}
