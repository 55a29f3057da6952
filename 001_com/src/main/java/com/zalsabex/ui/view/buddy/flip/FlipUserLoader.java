/*
 * Loads one user's info and binds it to the flip view, unless the view has moved on to another
 * user or lost its activity in the meantime.
 */
package com.zalsabex.ui.view.buddy.flip;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.media.UserInfoManager;

final class FlipUserLoader implements Runnable
{
    final BTBuddyFlipView owner;
    /**
     * Fixed when the loader is built and compared with owner.currentUserId at run time, so a stale
     * loader binds nothing.
     */
    private int userId;

    FlipUserLoader(BTBuddyFlipView owner, int userId, byte marker)
    {
        this(owner, userId);
    }

    FlipUserLoader(BTBuddyFlipView owner, int userId)
    {
        this.owner = owner;
        this.userId = userId;
    }

    @Override
    public final void run()
    {
        // validate if we still want this download
        if (owner.currentUserId != userId || owner.getActivity() == null)
        {
            return;
        }

        final BBUserInfo user = UserInfoManager.getInstance().loadUserInfo(userId);
        owner.bindUser(user);
    }
}
