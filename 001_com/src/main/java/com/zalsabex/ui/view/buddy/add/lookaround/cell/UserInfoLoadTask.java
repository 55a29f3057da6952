/*
 * First step of loading a user's profile: run through BackgroundTasks, it asks UserInfoManager for
 * the user id with a UserInfoLoadCallback and keeps the host, id and view for the later rebind.
 */
package com.zalsabex.ui.view.buddy.add.lookaround.cell;

import android.view.View;

import com.veltenex.media.UserInfoManager;

final class UserInfoLoadTask implements Runnable {
    final LookAroundUserHost host;
    final int userId;
    final View itemView;

    UserInfoLoadTask(LookAroundUserHost host, int userId, View itemView) {
        this.host = host;
        this.userId = userId;
        this.itemView = itemView;
    }

    @Override
    public final void run() {
        UserInfoManager.getInstance().requestUserInfo(userId, new UserInfoLoadCallback(this));
    }
}
