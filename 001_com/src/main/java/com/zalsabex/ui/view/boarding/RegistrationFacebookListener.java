/*
 * Handles a server error whose Data field lists OAuth bindings and decides whether to send the
 * user to account verification with the Facebook binding. ProtoCodec parses the list, and the
 * Facebook user id is taken from Reason. FacebookManager is then asked about a pending bind.
 * BTAccountVerificationActivity is launched only when exactly one binding exists, that binding is
 * the Facebook one, and no pending bind was reported.
 */
package com.zalsabex.ui.view.boarding;

import Auth.C2S.OAuthRawInfo;
import Auth.S2C.ErrorInfo;

import android.text.TextUtils;

import com.zalsabex.facebook2.FacebookManager;
import com.zalsabex.ui.view.boarding.verification.BTAccountVerificationActivity;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.event.Listener;

import java.util.List;

final class RegistrationFacebookListener implements Listener {
    final BTRegistrationActivity activity;

    RegistrationFacebookListener(BTRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void fire(Object obj) {
        ErrorInfo errorInfo = (ErrorInfo) obj;
        OAuthRawInfo selectedInfo = null;
        boolean z3 = false;
        // When Data is null the handler does nothing.
        if (errorInfo.Data != null) {
            OAuthRawInfo oAuthRawInfo;
            List<OAuthRawInfo> oAuthInfos = ProtoCodec.parseOAuthInfos(errorInfo.Data);
            if (oAuthInfos != null && oAuthInfos.size() > 0) {
                oAuthRawInfo = null;
                // The loop keeps the last entry whose Provider is facebook. Each such entry with a
                // non-empty Reason sets the Facebook user id again.
                for (OAuthRawInfo oAuthRawInfo2 : oAuthInfos) {
                    if (oAuthRawInfo2.Provider.equals("facebook")) {
                        oAuthRawInfo = oAuthRawInfo2;
                        if (!TextUtils.isEmpty(errorInfo.Reason)) {
                            FacebookManager.getInstance().setUserId(errorInfo.Reason);
                        }
                    }
                }
            } else {
                oAuthRawInfo = null;
            }
            // only skip verification when a facebook entry exists and the manager reports a pending bind twice
            if (oAuthRawInfo != null && FacebookManager.getInstance().bindIfPending()) {
                z3 = FacebookManager.getInstance().bindIfPending();
            }
            // Example: a list holding one facebook entry with z3 false launches verification with
            // that entry. Two entries, or a single entry from another provider, launch nothing.
            if (!(z3 || oAuthInfos == null || oAuthInfos.size() != 1)) {
                if (oAuthRawInfo != null) {
                    selectedInfo = oAuthRawInfo;
                }
                if (selectedInfo != null) {
                    BTAccountVerificationActivity.launch(this.activity, selectedInfo, true);
                }
            }
        }
    }
}
