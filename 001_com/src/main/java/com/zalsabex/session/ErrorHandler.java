/*
 * Handles server error packet 32. The decoded ErrorInfo first cancels the pending request it
 * names. Login failure codes then lead to popups, with a logout first when AppStateManager reports
 * the app as locked. Finally the type is routed to one of the AuthEvents channels or to a
 * reconnect.
 */
package com.zalsabex.session;

import Auth.S2C.ErrorInfo;

import android.text.TextUtils;

import com.zalsabex.app.mm.R;
import com.zalsabex.login.LoginManager;
import com.veltenex.bean.BBMyInfo;
import com.veltenex.callsignal.TcpManager;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.core.event.AuthEvents;
import com.veltenex.model.RequestId;
import com.veltenex.media.AccountPrefs;
import com.veltenex.media.AppStateManager;
import com.veltenex.media.LogoutManager;
import com.veltenex.media.LogoutController;
import com.veltenex.protocol.AsyncPacketHandler;
import com.veltenex.util.AppLog;
import com.veltenex.util.TextUtil;
import com.renvemex.network.dispatch.PacketDispatcher;

import java.util.Set;

public final class ErrorHandler extends AsyncPacketHandler
{
    /**
     * Holds the five error types treated as failed logins (2, 5, 8, 12 and 21); it is filled once
     * when the class loads.
     */
    private static Set<Integer> loginFailureCodes;

    static
    {
        ErrorHandler.loginFailureCodes = new IntegerSet();
        ErrorHandler.loginFailureCodes.add(Integer.valueOf(5));
        ErrorHandler.loginFailureCodes.add(Integer.valueOf(8));
        ErrorHandler.loginFailureCodes.add(Integer.valueOf(2));
        ErrorHandler.loginFailureCodes.add(Integer.valueOf(12));
        ErrorHandler.loginFailureCodes.add(Integer.valueOf(21));
    }

    public ErrorHandler()
    {
        super();
    }

    @Override
    public final int getId2()
    {
        return 32;
    }

    @Override
    public final void processPacket(byte[] data, int offset, int length)
    {
        ErrorInfo errorInfo = ProtoCodec.cursorCodec.parseFrom(data, 0, length, ErrorInfo.class);

        AppLog.error("Zalsabex Error info:%d", new Object[] { errorInfo.Type });
        Integer errorType = errorInfo.Type;
        if (errorInfo.RequestId != null)
        {
            // The request id bytes become a decimal string for cancelRequest; an error without a
            // RequestId cancels nothing.
            String requestId = new RequestId(errorInfo.RequestId.toByteArray()).toDecimalString();
            PacketDispatcher.getInstance().cancelRequest(requestId);
        }

        if (ErrorHandler.loginFailureCodes.contains(errorType))
        {
            // Any login failure stops a scheduled login before the popups are shown.
            LoginManager.getInstance().cancelScheduledLogin();
            if (AppStateManager.getInstance().isLocked())
            {
                AppLog.error("Failed to login,so need logout ");
                LogoutController.getInstance().logout();
                // When locked, 2 shows the new-version popup, 5, 8 and 12 show the other-device
                // login error, and 21 shows the banned-user popup.
                switch (errorType)
                {
                    case 2:
                    {
                        LogoutManager.getInstance().showLogoutPopup(R.string.alert_new_zalsabex_version);
                        break;
                    }
                    case 5:
                    case 8:
                    case 12:
                    {
                        LogoutManager.getInstance().showLoginErrorOtherDevice();
                        break;
                    }
                    case 21:
                    {
                        LogoutManager.getInstance().showLogoutPopup(R.string.hud_login_error_banned_user);
                        break;
                    }
                }
            }
            else
            {
                // When not locked, 5 and 12 show nothing, and 8 shows the other-device popup only
                // when a saved BBMyInfo exists and is valid.
                switch (errorType)
                {
                    case 2:
                    {
                        LogoutManager.getInstance().showLogoutPopup(R.string.alert_new_zalsabex_version);
                        break;
                    }
                    case 8:
                    {
                        BBMyInfo myInfo = AccountPrefs.loadMyInfo();
                        if ((myInfo != null) && (myInfo.isValid()))
                        {
                            LogoutManager.getInstance().showLogoutPopup(R.string.hud_login_error_other_device);
                        }

                        break;
                    }
                    case 21:
                    {
                        LogoutManager.getInstance().showLogoutPopup(R.string.hud_login_error_banned_user);
                        break;
                    }
                }
            }
        }

        // Type 10 with a reason goes only to the auth-pending channel; every other type falls into
        // the else branch.
        if ((errorType.intValue() == 10) && (!TextUtil.isEmpty2(errorInfo.Reason)))
        {
            AuthEvents.getInstance().getAuthPending().fire(errorInfo);
        }
        else
        {
            if ((errorType.intValue() == 14) && (!TextUtils.isEmpty(errorInfo.Reason)))
            {
                AuthEvents.getInstance().getVerificationRequired().fire(errorInfo);
            }

            // Types 14 and 81 fire their own channel and still reach the auth-error branch below,
            // since only 64 skips it; type 81, for example, fires acceptDeletedUser and then
            // authError with 81.
            if (errorType.intValue() == 81)
            {
                AuthEvents.getInstance().getAcceptDeletedUser().fire(errorInfo);
            }

            if (errorType.intValue() == 64)
            {
                // Type 64 drops the client and connects again instead of firing authError.
                AppLog.error("Not login but send out command - attempt to re-connect");
                TcpManager.getInstance().releaseClient();
                TcpManager.getInstance().connect();
            }
            else
            {
                AuthEvents.getInstance().getAuthError().fire(errorType);
            }
        }
    }
}
