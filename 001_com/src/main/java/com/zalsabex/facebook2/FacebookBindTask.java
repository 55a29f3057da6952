/*
 * Handles the result of a Facebook profile fetch by storing the fetched user in the session and
 * posting the success or failure callback to the main thread. With checkBinding off, any non-null
 * user is accepted. With it on, the user's id must equal the account name in the locally saved
 * Facebook binding record.
 */
package com.zalsabex.facebook2;

import android.text.TextUtils;

import com.zalsabex.contact.AccountBindingManager;
import com.zalsabex.facebook.SessionManager;
import com.zalsabex.fbfriends.UserCallback;
import com.veltenex.bean.BBMyAccountBindingInfo;
import com.veltenex.loop.MainThread;

public final class FacebookBindTask extends UserCallback
{
    private boolean checkBinding = false;

    public FacebookBindTask(Runnable successCallback, Runnable failureCallback, boolean checkBinding)
    {
        super(successCallback, failureCallback);
        this.checkBinding = checkBinding;
    }

    @Override
    public final void execute()
    {
        // A null user ends the task without posting either callback, so the caller hears nothing
        // back.
        if(user == null)
            return;

        if(!checkBinding)
        {
            SessionManager.getInstance().setUserInfo(user);
            MainThread.getInstance().post(successCallback);
        }
        else
        {
            BBMyAccountBindingInfo bindInfo = AccountBindingManager.getInstance().loadInfo("facebook");
            if(bindInfo != null)
            {
                // Example: bound account name 123 and user id 123 stores the user and posts
                // success; an empty name or a user id of 456 posts failureCallback without storing
                // the user.
                if (!TextUtils.isEmpty(bindInfo.getAccountName()) && bindInfo.getAccountName().equals(user.getId()))
                {
                    SessionManager.getInstance().setUserInfo(user);
                    MainThread.getInstance().post(successCallback);
                }
                else
                {
                    MainThread.getInstance().post(failureCallback);
                }
            }
            else
            {
                MainThread.getInstance().post(failureCallback);
            }
        }
    }
}
