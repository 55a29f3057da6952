/*
 * Checks the result of a status update and, for client or throttling errors, posts the same text
 * again through FacebookPoster.postStatusUpdate with retryCount + 1, until retryCount reaches 3;
 * other outcomes are only logged.
 */
package com.zalsabex.fbshare;

import com.veltenex.util.AppLog;
import com.facebook.FacebookRequestError;
import com.facebook.Request;
import com.facebook.Response;

final class StatusRetryCallback implements Request.Callback {
    final String text;
    final int retryCount;

    StatusRetryCallback(int retryTimes, String postText) {
        retryCount = retryTimes;
        text = postText;
    }

    @Override
    public final void onCompleted(Response response) {
        AppLog.debug(" Logging on text sharing result : " + response.toString());

        if (response.getError() != null) {
            if ((response.getError().getCategory() == FacebookRequestError.Category.CLIENT
                    || response.getError().getCategory() == FacebookRequestError.Category.THROTTLING)
                    && retryCount < 3) {
                FacebookPoster.postStatusUpdate(text, retryCount + 1);
            }
        }
    }
}
