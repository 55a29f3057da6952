/*
 * Background step of restoring a stored account: clears local user data for that account's id,
 * then posts AfterAuthRunnable to the main thread to finish the login.
 */
package com.zalsabex.ui.view.proxyauth;

import com.veltenex.bean.BBMyInfo;
import com.veltenex.loop.MainThread;
import com.veltenex.orm.main.UserDatabase;

final class ProxyAuthRunnable
        implements Runnable
{

    final BTProxyAuthActivity activity;
    final BBMyInfo info;

    ProxyAuthRunnable(BTProxyAuthActivity proxyAuthActivity, BBMyInfo myInfo)
    {
        super();
        this.activity = proxyAuthActivity;
        this.info = myInfo;
    }

    public final void run()
    {
        // intValue() unboxes, so a null user id throws here.
        UserDatabase.getInstance().clearUserData(info.getUserId().intValue());
        MainThread.getInstance().post(new AfterAuthRunnable(this));
    }
}
