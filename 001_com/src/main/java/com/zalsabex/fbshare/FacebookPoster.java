/*
 * Posts a status update, an image, or a link through the active Facebook session, each as an async
 * request whose callback may call the same method again with retry + 1. All three return without
 * doing anything when there is no open session, and they share the class lock.
 */
package com.zalsabex.fbshare;

import android.os.Bundle;
import android.text.TextUtils;

import com.veltenex.util.AppLog;
import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Session;

import java.io.File;
import java.io.FileNotFoundException;

public final class FacebookPoster {
    /**
     * retry counts attempts made so far; the callbacks retry only while it is below 3, so a call
     * with 0 can lead to at most four requests.
     */
    public static synchronized void postStatusUpdate(String text, int retry) {
        Session session = Session.getActiveSession();
        if (session == null || !session.isOpened()) {
            return;
        }

        Request request = Request.newStatusUpdateRequest(session, text, new StatusRetryCallback(retry, text));
        request.executeAsync();
    }

    /**
     * Starts the three-step image share by uploading the file as a staging resource;
     * ImageShareCallback continues with the Open Graph object.
     */
    public static synchronized void uploadImage(String filePath, String message, int retry) {
        Session session = Session.getActiveSession();
        if (session == null || !session.isOpened()) {
            return;
        }

        try {
            Request request = Request.newUploadStagingResourceWithImageRequest(session, new File(filePath),
                    new ImageShareCallback(session, message, retry, filePath));
            request.executeAsync();
        }
        catch (FileNotFoundException ee) {
            AppLog.logException(ee);
        }
    }

    public static synchronized void postLink(String url, String message, int retry) {
        Session session = Session.getActiveSession();
        if (session == null || !session.isOpened()) {
            return;
        }

        Bundle parameters = new Bundle();
        parameters.putString("link", url);
        if (!TextUtils.isEmpty(message)) {
            parameters.putString("message", message);
        }

        // Each % is doubled so a percent-encoded URL is not read as a format specifier by the
        // logger.
        AppLog.debug(" Logging on link sharing url : " + url.replace("%", "%%"));
        Request request = new Request(session, "me/feed", parameters, HttpMethod.POST, new LinkShareRetryCallback(retry,
                url, message));
        request.executeAsync();
    }
}
