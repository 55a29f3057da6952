package com.zalsabex.club.ui.profile;

import com.veltenex.manager.ui.ToastHelper;

/**
 * Timeout handler: hides the progress overlay and reports a network problem.
 */
class BTClubProfileView$NetworkProblemTask
    implements Runnable
{

    final BTClubProfileView profileView;

    BTClubProfileView$NetworkProblemTask(BTClubProfileView clubprofileview)
    {
        super();
        profileView = clubprofileview;
    }

    @Override
    public void run()
    {
        profileView._hideOp();
        ToastHelper.showText("Network Problem");
    }
}
