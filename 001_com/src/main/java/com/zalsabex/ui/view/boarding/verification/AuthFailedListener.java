/*
 * Handles auth error events for BTAccountVerificationActivity. It stops the pending verify timeout
 * and hides the wait op, logs the error code, and for some codes shows the failure popup.
 */
package com.zalsabex.ui.view.boarding.verification;

import com.veltenex.event.Listener;
import com.veltenex.util.AppLog;

final class AuthFailedListener
  implements Listener
{
  final BTAccountVerificationActivity activity;

  AuthFailedListener(BTAccountVerificationActivity verificationActivity)
  {
    this.activity = verificationActivity;
  }

  public final void fire(Object param)
  {
    // param must be a non-null Integer error code; otherwise the cast or the unboxing throws.
    int i = ((Integer)param).intValue();
    if (this.activity.verifyView != null)
    {
      // Cancelling first stops the delayed NetworkErrorTask from running after the failure has
      // already been reported.
      this.activity.verifyView.cancelVerifyRequest();
      this.activity._hideOp();
    }

    AppLog.info("onAuthFailedEvent errCode %d", new Object[] { Integer.valueOf(i) });
    switch (i)
    {
    default:
      AppLog.error("BTAcountVerification unknowm Error Code %d", new Object[] { Integer.valueOf(i) });
      break;
    case 1:
    case 153:
    case 9:
      // Codes 1, 153 and 9 show the failure popup when verifyView is present;
      // any other code is only logged.
      if (this.activity.verifyView != null)
        this.activity.verifyView.showVerificationFailed();
    }

  }
}
