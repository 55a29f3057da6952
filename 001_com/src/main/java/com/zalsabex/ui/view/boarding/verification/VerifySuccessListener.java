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

  VerifySuccessListener(BTAccountVerificationActivity paramBTAccountVerificationActivity)
  {
    this.activity = paramBTAccountVerificationActivity;
  }

  public final void fire(Object param)
  {
    if (this.activity._isOpDisplayed()) {
      this.activity._hideOp();
    }
    if (this.activity.verifyView != null) {
      this.activity.verifyView.cancelVerifyRequest();
    }
    Intent localIntent = new Intent();    
    this.activity.setResult(Activity.RESULT_OK, localIntent);
    this.activity.finish();
  }
}
