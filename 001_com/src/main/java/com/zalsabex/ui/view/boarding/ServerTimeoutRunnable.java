/*
 * Runs when the server does not answer during registration: it hides the progress view, shows the
 * no-response toast and a cleared error, then rebuilds the TCP connection.
 */
package com.zalsabex.ui.view.boarding;

import com.zalsabex.app.mm.R;
import com.veltenex.callsignal.LoginManager;
import com.veltenex.callsignal.TcpManager;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.util.ResourceHelper;

final class ServerTimeoutRunnable implements Runnable {
    final BTRegistrationThirdStepView view;

    private ServerTimeoutRunnable(BTRegistrationThirdStepView v) {
        view = v;
    }

    ServerTimeoutRunnable(BTRegistrationThirdStepView v, byte b) {
        this(v);
    }

    @Override
    public final void run() {
        view._hideOp();
        ToastManager.getInstance().showToast(ResourceHelper.getString(R.string.server_no_response));
        view.showError(null);
        // A connected client is released first, and a new connection is opened only when login
        // info is present.
        if(TcpManager.getInstance().isConnected())
            TcpManager.getInstance().releaseClient();
        if(!LoginManager.getInstance().isLoginInfoMissing())
            TcpManager.getInstance().connect();
    }
}
