/*
 * Receives the Graph friend-list result, wraps each GraphUser in a FacebookUser, and passes the
 * list to the stored FriendsCallback, which is then run on the worker queue.
 */
package com.zalsabex.fbfriends;

import com.zalsabex.facebook.FacebookUser;
import com.veltenex.loop.WorkerTasks;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.model.GraphUser;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a Graph friend-list result into FacebookUser objects and hands them to a FriendsCallback on
 * the worker queue.
 */
public final class FriendsResponseCallback implements Request.GraphUserListCallback {
    private FriendsCallback callback;

    public FriendsResponseCallback(FriendsCallback createdCallback) {
        callback = createdCallback;
    }

    @Override
    public final void onCompleted(List<GraphUser> users, Response response) {

        // A null list or a response error ends here, so the callback is never posted and its list
        // stays unset.
        if (users == null || response.getError() != null) {
            return;
        }

        if (callback == null) {
            return;
        }

        List<FacebookUser> friends = new ArrayList<FacebookUser>();
        for (GraphUser user : users) {
            friends.add(new FacebookUser(user));
        }

        // The list is stored before posting so run() sees it.
        callback.setFriends(friends);
        WorkerTasks.getInstance().post(callback);
    }
}
