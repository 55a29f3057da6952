package com.zalsabex.club.ui.profile;

import com.veltenex.manager.hud.HudToast;

/**
 * Network-failure handler that hides the view's progress indicator and shows a fixed "Network
 * Problem" toast, leaving cached club data untouched.
 */
class NetworkErrorRunnable
    implements Runnable
{

    final BTClubProfileView view;

    NetworkErrorRunnable(BTClubProfileView view)
    {
        super();
        this.view = view;
    }

    public void run()
    {
        view._hideOp();
        HudToast.show("Network Problem");
    }
}
