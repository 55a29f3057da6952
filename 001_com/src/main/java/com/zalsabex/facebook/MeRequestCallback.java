/*
 * Receives the result of the Graph "me" request and turns it into a success or failure on a
 * UserCallback.
 */
package com.zalsabex.facebook;

import com.zalsabex.fbfriends.UserCallback;
import com.veltenex.loop.MainThread;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.model.GraphUser;

final class MeRequestCallback implements Request.GraphUserCallback
{
    final UserCallback callback;
    
    MeRequestCallback(UserCallback callback)
    {
        this.callback = callback;
    }
    
    @Override
    public final void onCompleted(final GraphUser user, final Response response)
    {
        // With no user there is nothing to wrap, so the failure runnable is posted to the main
        // thread. With a null callback both branches do nothing.
        if(user == null)
        {
            if(callback != null)
                MainThread.getInstance().post(callback.getFailureCallback());
        }
        else {
            if(callback != null)
            {
                // The user has to be set before execute runs, so that the callback sees it.
                callback.setUser(new FacebookUser(user));
                callback.execute();
            }
        }
    }
}
