/*
 * Deferred step for FacebookManager.login: once the profile fetch finishes, it starts the account
 * sync only if the session now holds a user.
 */
package com.zalsabex.facebook2;

import com.zalsabex.facebook.SessionManager;

final class BindOnConnectRunnable implements Runnable
{
    final FacebookManager manager;
    
    BindOnConnectRunnable( FacebookManager manager )
    {
        this.manager = manager;
    }
    
    @Override
    public final void run()
    {
        if (SessionManager.getInstance().hasUser())
        {
            manager.syncAccount();
        }
    }
}
