package com.zalsabex.facebook;

import android.os.Bundle;

import com.facebook.Request;
import com.facebook.Session;
import com.zalsabex.fbfriends.FriendsCallback;
import com.zalsabex.fbfriends.FriendsResponseCallback;

/**
 * Runs once the friends permission is granted: asks for the friend list again, now with the
 * permission, for the same callback.
 */
final class FriendsPermissionRunnable implements Runnable {
    final FriendsCallback callback;

    FriendsPermissionRunnable(FriendsCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        Request req = Request.newMyFriendsRequest(Session.getActiveSession(), new FriendsResponseCallback(callback));
        Bundle params = new Bundle();
        params.putString("fields", "id,name");
        req.setParameters(params);
        req.executeAsync();
    }
}
