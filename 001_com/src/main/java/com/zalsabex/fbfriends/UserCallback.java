/*
 * Base for actions on one FacebookUser: callers supply success and failure runnables, set the user
 * with setUser, then call execute, whose behaviour each subclass defines.
 */
package com.zalsabex.fbfriends;

import com.zalsabex.facebook.FacebookUser;

public abstract class UserCallback {
    protected Runnable successCallback;
    protected Runnable failureCallback;
    protected FacebookUser user;

    public UserCallback(Runnable createdSuccessCallback, Runnable createdFailureCallback) {
        successCallback = createdSuccessCallback;
        failureCallback = createdFailureCallback;
    }

    public final Runnable getFailureCallback() {
        return failureCallback;
    }

    public final void setUser(FacebookUser createdUser) {
        user = createdUser;
    }

    public abstract void execute();
}
