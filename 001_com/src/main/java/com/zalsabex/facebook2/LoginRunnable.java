/*
 * Follow-up step after the login that bindAccount starts: if the session now holds a user, it asks
 * AccountBindingManager to bind the Facebook account with that user's id and the session access
 * token.
 */
package com.zalsabex.facebook2;

import com.zalsabex.contact.AccountBindingManager;
import com.zalsabex.facebook.SessionManager;

final class LoginRunnable implements Runnable
{
    final FacebookManager manager;
    
    LoginRunnable( FacebookManager manager )
    {
        this.manager = manager;
    }
    
    @Override
    public final void run()
    {
        if (SessionManager.getInstance().hasUser())
        {
            // Register this account.
            AccountBindingManager.getInstance().bindAccount("facebook",
                            SessionManager.getInstance().getUserInfo().getId(), 
                            SessionManager.getAccessToken(),
                            false);
        }
    }
}
