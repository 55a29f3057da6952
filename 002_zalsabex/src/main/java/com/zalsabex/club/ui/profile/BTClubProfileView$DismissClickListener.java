package com.zalsabex.club.ui.profile;

import android.view.View;

import com.veltenex.ui.control.ModalPopup;

/**
 * Button handler for the loading dialog: it always closes the dialog, then runs the optional
 * callback.
 */
class BTClubProfileView$DismissClickListener implements View.OnClickListener
{
    final BTClubProfileView view;
    final ModalPopup popup;
    final Runnable callback;

    BTClubProfileView$DismissClickListener(BTClubProfileView view, ModalPopup popup, Runnable callback)
    {
        this.view = view;
        this.popup = popup;
        this.callback = callback;
    }

    public void onClick(View v)
    {
        this.popup.dismiss();
        if (this.callback != null)
            this.callback.run();
    }
}
