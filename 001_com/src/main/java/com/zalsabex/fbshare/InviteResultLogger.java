/*
 * Logs the outcome of the fallback QR-share feed dialog without showing anything to the user. It
 * is used by FacebookContactHelper.shareQrCode when the native share dialog cannot be presented.
 */
package com.zalsabex.fbshare;

import android.os.Bundle;

import com.veltenex.util.AppLog;
import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.widget.WebDialog;

final class InviteResultLogger implements WebDialog.OnCompleteListener {
    InviteResultLogger() {}

    @Override
    public final void onComplete(Bundle values, FacebookException error) {
        if (error != null) {
            // Cancellation is logged apart from other errors; neither is retried.
            if ((error instanceof FacebookOperationCanceledException)) {
                AppLog.debug("facebook invitation result: error facebook operation cancelled exception");
            }
            else {
                AppLog.debug("facebook invitation result: error ");
            }
        }
        else {
            String requestId = values.getString("request");
            // A success without a "request" value is logged as having no request ID.
            if (requestId != null) {
                AppLog.debug("facebook invitation result: " + requestId);
            }
            else {
                AppLog.debug("facebook invitation result: no request ID");
            }
        }
    }
}
