/*
 * Handles the Facebook Graph response for the profile photo. On success it reads data.url and
 * starts AvatarDownloadTask, and AvatarSetContinuation applies the resulting Long to the
 * registration view.
 */
package com.zalsabex.ui.view.boarding;

import bolts.Task;

import com.facebook.Request;
import com.facebook.Response;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

import com.veltenex.util.AppLog;

final class FacebookPhotoCallback implements Request.Callback {
    final BTRegistrationThirdStepView view;

    FacebookPhotoCallback(BTRegistrationThirdStepView v) {
        view = v;
    }

    @Override
    public final void onCompleted(Response response) {
        // A response that carries an error is dropped without any message or change to the
        // progress view.
        if (response.getError() == null) {
            JSONObject data = (JSONObject) response.getGraphObject().getProperty("data");
            final URL url;
            try {
                String urlString = data.getString("url");
                url = new URL(urlString);
                // The download runs off the calling thread, and the continuation that sets the
                // avatar runs on the executor given as Task.UI_THREAD_EXECUTOR.
                Task<Long> future = Task.callInBackground(new AvatarDownloadTask(this, url));
                future.continueWith(new AvatarSetContinuation(this), Task.UI_THREAD_EXECUTOR);
            } catch (MalformedURLException | JSONException e) {
                AppLog.logException(e);
            }
        }
    }

}
