package com.zalsabex.fbfriends;

import com.zalsabex.facebook.UserInfo3;

/**
 * Holds a success and a failure runnable for subclasses; user stays null until setUser is called,
 * and execute is left to subclasses.
 */
public abstract class UserCallback {
    protected Runnable successCallback;
    protected Runnable failureCallback;
    protected UserInfo3 user;

    public UserCallback(Runnable createdSuccessCallback, Runnable createdFailureCallback) {
        successCallback = createdSuccessCallback;
        failureCallback = createdFailureCallback;
    }

    public final Runnable getFailureCallback() {
        return failureCallback;
    }

    public final void setUser(UserInfo3 createdUser) {
        user = createdUser;
    }

    public abstract void execute();
}
