package com.zalsabex.ui.view.proxyauth;

import com.veltenex.bean.BBMyInfo;
import com.veltenex.loop.MainThread;
import com.veltenex.orm.main.UserDatabase;

final class ProxyAuthRunnable
        implements Runnable
{

    final BTProxyAuthActivity activity;
    final BBMyInfo info;

    ProxyAuthRunnable(BTProxyAuthActivity btproxyauthactivity, BBMyInfo bbmyinfo)
    {
        super();
        this.activity = btproxyauthactivity;
        this.info = bbmyinfo;
    }

    public final void run()
    {
        UserDatabase.getInstance().clearUserData(info.getUserId().intValue());
        MainThread.getInstance().post(new AfterAuthRunnable(this));
    }
}
