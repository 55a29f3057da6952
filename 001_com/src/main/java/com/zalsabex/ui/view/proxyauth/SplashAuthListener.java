/*
 * Handles auth errors reported while the proxy-auth activity is active, acting only on the first
 * one. It cancels any scheduled login and logs out. Error code 12 first shows a logout popup whose
 * confirm button restarts the auth flow. Any other code restarts the flow at once.
 */
package com.zalsabex.ui.view.proxyauth;

import android.view.ViewGroup;

import com.zalsabex.app.mm.R;
import com.zalsabex.login.LoginManager;
import com.veltenex.event.Listener;
import com.veltenex.media.LogoutController;
import com.veltenex.ui.base.PopupController;
import com.veltenex.util.AppLog;
import com.veltenex.util.ViewHelper;

final class SplashAuthListener
        implements Listener
{
    final BTProxyAuthActivity activity;

    SplashAuthListener(BTProxyAuthActivity proxyAuthActivity)
    {
        super();
        activity = proxyAuthActivity;
    }

    public final void fire(Object obj)
    {
        if( !activity.authHandled )
        {
            // Set before anything else, so an error raised during this handling is ignored.
            activity.authHandled = true;
            LoginManager.getInstance().cancelScheduledLogin();
            // The payload must be an Integer error code; any other type throws ClassCastException.
            int i = ((Integer)obj).intValue();
            if (i == 12 )
            {
                ViewGroup linearlayout = (ViewGroup)activity.getLayoutInflater().inflate(R.layout.bt_on_logout_popup, null, true);
                PopupController popupController = new PopupController(linearlayout);
                ViewHelper.setOnClick(linearlayout, R.id.confirm_btn, new ConfirmClickListener(activity, popupController));
                popupController.show(activity.findViewById(R.id.splash_view));
                LogoutController.getInstance().logout();
            }
            else
            {
                AppLog.debug("splash failed authentication - error code %d", new Object[] {
                        Integer.valueOf(i)
                });
               activity.startAuthFlow();
                LogoutController.getInstance().logout();
            }
        }
    }
}
