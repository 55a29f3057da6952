/*
 * Receives the yes-or-no result of a confirm box; neither choice changes any state of the view.
 */
package com.zalsabex.club.ui.profile;

import com.veltenex.ui.control.ConfirmBoxCallback;

class TransferConfirmCallback implements ConfirmBoxCallback
{
    final BTClubProfileView view;

    TransferConfirmCallback(BTClubProfileView view1)
    {
        super();
        view = view1;
    }

    public void onBBPopupConfirmBoxButtonClicked(boolean flag)
    {
        if(!flag)
            view.getContext();
    }
}
