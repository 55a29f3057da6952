/*
 * Handles the result of the final image-share request, the one that posts the Open Graph action.
 */
package com.zalsabex.fbshare;

import com.veltenex.util.AppLog;
import com.facebook.FacebookRequestError;
import com.facebook.Request;
import com.facebook.Response;

final class ImageActionRetryCallback implements Request.Callback {
    final PostOpenGraphCallback parent;

    ImageActionRetryCallback(PostOpenGraphCallback parentCallback) {
        parent = parentCallback;
    }

    @Override
    public final void onCompleted(Response response) {
        AppLog.debug(" Logging on image sharing result : " + response.toString());

        if (response.getError() != null) {
            // Client and throttling errors below three retries restart the whole share from the
            // file upload, using the path, message and count held by the ImageShareCallback two
            // levels up; other errors and successes are only logged.
            if ((response.getError().getCategory() == FacebookRequestError.Category.CLIENT
                    || response.getError().getCategory() == FacebookRequestError.Category.THROTTLING)
                    && parent.parent.retryCount < 3) {
                FacebookPoster.uploadImage(parent.parent.filePath, parent.parent.message, parent.parent.retryCount + 1);
            }
        }
    }

}
