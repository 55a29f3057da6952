/*
 * Handles the confirm button of the logout popup that SplashAuthListener shows. It dismisses the
 * popup, then restarts the registration or boarding flow through the activity.
 */
package com.zalsabex.ui.view.proxyauth;

import android.view.View;

import com.veltenex.ui.base.PopupController;

final class ConfirmClickListener
        implements View.OnClickListener
{

    final BTProxyAuthActivity activity;
    final PopupController popupController;

    ConfirmClickListener(BTProxyAuthActivity proxyAuthActivity,
            PopupController controller)
    {
        super();
        activity = proxyAuthActivity;
        popupController = controller;
    }

    public final void onClick(View view)
    {
        popupController.dismiss();
        activity.startAuthFlow();
    }
}
