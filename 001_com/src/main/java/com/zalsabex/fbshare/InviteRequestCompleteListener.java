/*
 * Shows a toast for the app-request dialog's result: request sent only with no error and a
 * "request" id in the returned bundle; any error or missing id gives the not-sent toast.
 */
package com.zalsabex.fbshare;

import android.os.Bundle;
import android.text.TextUtils;

import com.zalsabex.facebook.StringResources;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.util.AppLog;
import com.facebook.FacebookException;
import com.facebook.widget.WebDialog;

final class InviteRequestCompleteListener implements WebDialog.OnCompleteListener {
    @Override
    public final void onComplete(Bundle values, FacebookException error) {
        int messageId;

        if (error != null) {
            // Logs the error message, falling back to fixed text when it is empty.
            AppLog.error(TextUtils.isEmpty(error.getMessage()) ? "sendFBInvitation Error" : error.getMessage());
            messageId = StringResources.label_request_not_sent;
        }
        else {
            final String requestId = values.getString("request");
            if (requestId == null) {
                messageId = StringResources.label_request_not_sent;
            }
            else {
                messageId = StringResources.label_request_sent;
            }
        }

        ToastManager.getInstance().showToastWithLogRes(messageId);
    }

}
