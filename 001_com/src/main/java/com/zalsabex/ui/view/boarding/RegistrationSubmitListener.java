/*
 * Starts a login from submitted credentials. It shows the please-wait display through _displayOp
 * and copies account, password and provider from the LoginCredentials event object into a new
 * UserLoginInfo. That info goes to LoginManager, and TcpManager is then asked to reconnect or log
 * in.
 */
package com.zalsabex.ui.view.boarding;

import com.zalsabex.account.LoginCredentials;
import com.zalsabex.app.mm.R;
import com.veltenex.callsignal.LoginManager;
import com.veltenex.callsignal.TcpManager;
import com.veltenex.event.Listener;
import com.veltenex.model.UserLoginInfo;
import com.veltenex.util.ResourceHelper;

final class RegistrationSubmitListener implements Listener {
    final BTRegistrationActivity activity;

    RegistrationSubmitListener(BTRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void fire(Object obj) {
        LoginCredentials loginCredentials = (LoginCredentials) obj;
        this.activity._displayOp(ResourceHelper.getString(R.string.label_please_wait), false);
        UserLoginInfo userLoginInfo = new UserLoginInfo();
        userLoginInfo.setAccount(loginCredentials.account);
        userLoginInfo.setPassword(loginCredentials.password);
        userLoginInfo.setProvider(loginCredentials.provider);
        // The login info is set before reconnectOrLogin runs, so it is in place for that call. The
        // please-wait display stays up until a handler such as the error-code or completion
        // listener calls _hideOp.
        LoginManager.getInstance().setLoginInfo(userLoginInfo);
        TcpManager.getInstance().reconnectOrLogin();
    }
}
