/*
 * Shows a toast for the feed dialog's result: sent only when there is no error and the returned
 * bundle holds a "request" value, otherwise not sent.
 */
package com.zalsabex.fbshare;

import android.os.Bundle;
import android.text.TextUtils;

import com.zalsabex.facebook.StringResources;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.util.AppLog;
import com.facebook.FacebookException;
import com.facebook.widget.WebDialog;

final class InviteFeedCompleteListener implements WebDialog.OnCompleteListener {

    @Override
    public final void onComplete(Bundle values, FacebookException error) {
        int messageId;

        if (error != null) {

            // The error's own message is logged, or a fixed text when it is empty.
            AppLog.error(TextUtils.isEmpty(error.getMessage()) ? "sendFBInvitation Error" : error.getMessage());
            messageId = StringResources.label_request_not_sent;
        }
        else {
            // values is read only on the no-error path.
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
