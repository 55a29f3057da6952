/*
 * Parses the FQL profile-photo response on a background thread and hands the photo URLs to
 * AvatarIdProvider, capped at the number of free icon slots. A missing body or JSON error goes
 * through SessionManager.resetSession, which fires the upload-finished event.
 */
package com.zalsabex.facebook;

import com.zalsabex.fbshare.AvatarIdProvider;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.media.UserInfoManager;
import com.veltenex.util.AppLog;
import com.facebook.Response;
import com.facebook.model.GraphObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class PhotoParseTask implements Runnable {
    final PhotoRequestCallback parent;
    final Response response;

    PhotoParseTask(PhotoRequestCallback parent, Response response) {
        this.parent = parent;
        this.response = response;
    }

    @Override
    public final void run() {
        GraphObject go = response.getGraphObject();
        // A response without a graph object, inner JSON or "data" key is treated as a failure and
        // ends the task through resetSession.
        if (go == null || go.getInnerJSONObject() == null || !go.getInnerJSONObject().has("data")) {
            SessionManager.resetSession();
            return;
        }

        final ArrayList<String> photoUrls = new ArrayList<String>();
        try {
            JSONArray array = go.getInnerJSONObject().getJSONArray("data");

            // iterate through photos
            for (int i = 0; i < array.length(); ++i) {
                JSONObject o = array.getJSONObject(i);
                // Entries without a src_big key are skipped, so the list can be shorter than the
                // array.
                if (o.has("src_big"))
                    photoUrls.add(o.getString("src_big"));
            }

            int userId = MyUserInfoManager.getInstance().getUserId();
            UserInfoManager.getInstance();
            int count = UserInfoManager.getRemainingIconSlots(userId);
            // When there are fewer slots than URLs the list is cut down; for example, 10 URLs and
            // 3 slots pass URLs 0 to 2. With 5 URLs and 8 slots all 5 are passed.
            if (count <= photoUrls.size()) {
                // parent.runnable is the runnable given to fetchProfilePhotos, and it is handed on
                // to the provider.
                AvatarIdProvider.start(photoUrls.subList(0, count), parent.runnable, null);
            } else {
                AvatarIdProvider.start(photoUrls, parent.runnable, null);
            }

        } catch (JSONException e) {
            AppLog.logException(e);
            SessionManager.resetSession();
        }
    }
}
