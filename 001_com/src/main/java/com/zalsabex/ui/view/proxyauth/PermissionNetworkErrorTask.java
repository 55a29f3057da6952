/*
 * Runs on timeout or when there is no connection on the permission screen. It shows a
 * network-error toast and hides the progress indicator, leaving the screen open.
 */
package com.zalsabex.ui.view.proxyauth;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.util.CancelableRunnable;

final class PermissionNetworkErrorTask extends CancelableRunnable
{

    final BTProxyPermissionAuthView view;

    PermissionNetworkErrorTask(BTProxyPermissionAuthView btProxyPermissionAuthView)
    {
        super();
        view = btProxyPermissionAuthView;
    }

    protected final void start()
    {
        ToastManager.getInstance().showToastRes(R.string.hud_error_network);
        view._hideOp();
    }

}
