/*
 * Checks the result of a link post and, for client or throttling errors, calls
 * FacebookPoster.postLink again with the same url and message and retryCount + 1, stopping once
 * retryCount reaches 3.
 */
package com.zalsabex.fbshare;

import com.veltenex.util.AppLog;
import com.facebook.FacebookRequestError;
import com.facebook.Request;
import com.facebook.Response;

final class LinkShareRetryCallback implements Request.Callback {
    final String message;
    final int retryCount;
    final String url;

    LinkShareRetryCallback(int retryTimes, String imageUrl, String linkMessage) {
        retryCount = retryTimes;
        // The imageUrl argument holds the shared link, passed back unchanged on retry.
        url = imageUrl;
        message = linkMessage;
    }

    @Override
    public final void onCompleted(Response response) {
        AppLog.debug(" Logging on link sharing result : " + response.toString());

        if (response.getError() != null) {
            if ((response.getError().getCategory() == FacebookRequestError.Category.CLIENT
                    || response.getError().getCategory() == FacebookRequestError.Category.THROTTLING)
                    && retryCount < 3) {
                FacebookPoster.postLink(url, message, retryCount + 1);
            }
        }
    }
}
