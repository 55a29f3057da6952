/*
 * Login callback task for BTAccountVerificationActivity. start compares the session user's id with
 * the accountName extra. On a match it saves the binding and starts the verify request; on a
 * mismatch it hides the op and shows the failure popup. With no user yet, it asks FacebookManager
 * to log in and hands the same check to RetryLoginRunnable.
 */
package com.zalsabex.ui.view.boarding.verification;

import com.zalsabex.facebook.SessionManager;
import com.zalsabex.facebook.FacebookUser;
import com.zalsabex.facebook2.FacebookManager;
import com.veltenex.util.CancelableRunnable;

final class LoginTask extends CancelableRunnable
{
  final BTAccountVerificationActivity activity;

  LoginTask(BTAccountVerificationActivity verificationActivity)
  {
    this.activity = verificationActivity;
  }

  public final void start()
  {
    FacebookUser facebookUser = SessionManager.getInstance().getUserInfo();
    if (this.activity.verifyView != null)
      this.activity.verifyView.startVerifyRequest();
    if (facebookUser != null)
    {
      String fbaccount = this.activity.getIntent().getStringExtra("accountName");
      // The ids are compared exactly; a null accountName never matches, and a null user id would
      // throw.
      if (facebookUser.getId().equals(fbaccount)) 
      {
    	FacebookManager.getInstance().saveBinding(fbaccount, SessionManager.getInstance().getAccessToken(), true);
    	if (this.activity.verifyView != null)
        	this.activity.verifyView.startVerifyRequest();

      }
      else 
      {
    	if (this.activity.verifyView != null)
        {
    	    this.activity._hideOp();
    	    this.activity.verifyView.showVerificationFailed();
    	}
      }

    }
    else
    {
      FacebookManager.getInstance().login(new RetryLoginRunnable(this));
    }
  }
}
