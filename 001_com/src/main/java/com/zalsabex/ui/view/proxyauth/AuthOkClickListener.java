/*
 * Handles the confirm button of the permission screen. With no connection it runs the timeout task
 * at once to show the network error. Otherwise it shows progress, arms a 10-second timeout and
 * starts game authorization.
 */
package com.zalsabex.ui.view.proxyauth;

import android.view.View;

import com.veltenex.callsignal.TcpManager;
import com.veltenex.loop.MainThread;
import com.veltenex.p.gameauth.GameAuthManager;

final class AuthOkClickListener implements View.OnClickListener {

    final BTProxyPermissionAuthView view;

    AuthOkClickListener(BTProxyPermissionAuthView proxyPermissionAuthView)
    {
        super();
        view = proxyPermissionAuthView;
    }

    public final void onClick(View view1)
    {
        if( !TcpManager.getInstance().isConnected() )
        {
            view.timeoutRunnable.enableRunnable();
            view.timeoutRunnable.run();
        }
        else
        {
            GameAuthManager.getInstance().setCallback(view.loginListener);
            view._displayOp("", true);
            // Posted before startAuth so the timeout is already armed when the result callback
            // cancels it.
            MainThread.getInstance().postDelayed(view.timeoutRunnable, 10000);
            GameAuthManager.getInstance().startAuth( view.appId, view.appKey, view.appRedirect );
        }
    }
}
