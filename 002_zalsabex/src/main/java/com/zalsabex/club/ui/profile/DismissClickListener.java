/*
 * Click handler that dismisses a popup dialog and then runs an optional follow-up action.
 */
package com.zalsabex.club.ui.profile;

import android.view.View;

import com.veltenex.ui.base.PopupDialog;

class DismissClickListener
    implements android.view.View.OnClickListener
{
    final PopupDialog popup;
    final Runnable callback;
    final BTClubProfileView view;

    DismissClickListener(BTClubProfileView view, PopupDialog popupDialog, Runnable runnable)
    {
        super();
        this.view = view;
        popup = popupDialog;
        callback = runnable;
    }

    public void onClick(View view1)
    {
        popup.dismiss();
        // The popup is always dismissed first. With a null callback, the click only dismisses it.
        if(callback != null)
            callback.run();
    }
}
