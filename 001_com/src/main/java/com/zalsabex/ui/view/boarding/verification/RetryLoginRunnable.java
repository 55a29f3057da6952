/*
 * Callback that LoginTask passes to FacebookManager.login. It repeats LoginTask's check of the
 * user against the accountName extra but does not start the verify request first. If there is
 * still no user, it does nothing, so no further login is tried.
 */
package com.zalsabex.ui.view.boarding.verification;

import com.zalsabex.facebook.SessionManager;
import com.zalsabex.facebook.FacebookUser;
import com.zalsabex.facebook2.FacebookManager;

final class RetryLoginRunnable
  implements Runnable
{
  final LoginTask task;

  RetryLoginRunnable(LoginTask loginTask)
  {
    this.task = loginTask;
  }

  public final void run()
  {
    FacebookUser facebookUser = SessionManager.getInstance().getUserInfo();
    BTAccountVerificationActivity activity = this.task.activity;

    if (facebookUser != null) {
      String fbaccount = activity.getIntent().getStringExtra("accountName");
      if (facebookUser.getId().equals(fbaccount)) 
      {
    	FacebookManager.getInstance().saveBinding(fbaccount, SessionManager.getInstance().getAccessToken(), true);
    	if (activity.verifyView != null)
        	activity.verifyView.startVerifyRequest();
      }
      else 
      {
    	if (activity.verifyView != null)
        {
    	    activity._hideOp();
    	    activity.verifyView.showVerificationFailed();
    	}
      }

    }
  }
}
