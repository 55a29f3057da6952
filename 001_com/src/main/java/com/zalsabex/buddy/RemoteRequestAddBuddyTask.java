/*
 * Callback that RemoteRequestAddBuddyHandler passes to requestUserInfo. When run, it reads the
 * profile for the stored id from UserInfoManager and shows the new-friend notification through the
 * handler.
 */
package com.zalsabex.buddy;

import com.veltenex.media.UserInfoManager;

final class RemoteRequestAddBuddyTask implements Runnable
{
    private final RemoteRequestAddBuddyHandler owner;
    private final int userId;

    RemoteRequestAddBuddyTask(final RemoteRequestAddBuddyHandler owner,
            final int userId)
    {
        this.owner = owner;
        this.userId = userId;
    }

    @Override
    public void run()
    {
        owner.showNewFriendNotification(UserInfoManager.getInstance()
                .getUserInfo(userId));
    }
}
