package com.zalsabex.club.ui.profile;

import com.veltenex.ui.control.BBPopupConfirmBoxCallback;

/**
 * Confirm-box callback. A true answer does nothing, and a false one only reads the context.
 */
class BTClubProfileView$TransferConfirmCallback
    implements BBPopupConfirmBoxCallback
{

    final BTClubProfileView profileView;

    BTClubProfileView$TransferConfirmCallback(BTClubProfileView clubprofileview)
    {
        super();
        profileView = clubprofileview;
    }

    @Override
    public void onBBPopupConfirmBoxButtonClicked(boolean flag)
    {
        if (!flag)
        {
            profileView.getContext();
        }
    }
}
