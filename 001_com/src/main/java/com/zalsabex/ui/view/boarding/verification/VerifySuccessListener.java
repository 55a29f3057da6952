/*
 * Auth success handler that BTAccountVerificationActivity registers while resumed: it hides the op
 * only if one is shown, stops the verify timeout, and then closes the screen.
 */
package com.zalsabex.ui.view.boarding.verification;

import android.app.Activity;
import android.content.Intent;

import com.veltenex.event.Listener;

/**
 * Any auth success finishes the activity with RESULT_OK.
 */
final class VerifySuccessListener
  implements Listener
{
  final BTAccountVerificationActivity activity;

  VerifySuccessListener(BTAccountVerificationActivity verificationActivity)
  {
    this.activity = verificationActivity;
  }

  public final void fire(Object param)
  {
    if (this.activity._isOpDisplayed()) {
      this.activity._hideOp();
    }
    if (this.activity.verifyView != null) {
      // Cancelling here keeps NetworkErrorTask from running after the screen has finished.
      this.activity.verifyView.cancelVerifyRequest();
    }
    Intent intent = new Intent();    
    this.activity.setResult(Activity.RESULT_OK, intent);
    this.activity.finish();
  }
}
