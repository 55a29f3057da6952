package com.zalsabex.club.ui.profile;

import com.veltenex.ui.control.ConfirmBoxCallback;

class BTClubProfileView$TransferConfirmCallback implements ConfirmBoxCallback
{
    final BTClubProfileView view;

    BTClubProfileView$TransferConfirmCallback(BTClubProfileView view)
    {
        this.view = view;
    }

    /**
     * A confirmed answer does nothing here.
     */
    public void onBBPopupConfirmBoxButtonClicked(boolean confirmed)
    {
        if (!confirmed)
            this.view.getContext();
    }
}
