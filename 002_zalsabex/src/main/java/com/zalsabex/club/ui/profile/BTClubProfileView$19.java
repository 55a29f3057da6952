package com.zalsabex.club.ui.profile;

import com.veltenex.ui.control.ConfirmBoxCallback;

class BTClubProfileView$19 implements ConfirmBoxCallback
{
    final BTClubProfileView view;

    BTClubProfileView$19(BTClubProfileView view)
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
