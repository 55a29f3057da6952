/*
 * Handles verify_button. The hosting activity must be a BTAccountVerificationActivity or the cast
 * fails; the click starts the login through startVerification.
 */
package com.zalsabex.ui.view.boarding.verification;

import android.view.View;

final class VerifyButtonClickListener
  implements View.OnClickListener
{
  final BTRegistrationVerifyFacebookView view;

  VerifyButtonClickListener(BTRegistrationVerifyFacebookView facebookView)
  {
    this.view = facebookView;
  }

  public final void onClick(View v)
  {
    BTAccountVerificationActivity activity = (BTAccountVerificationActivity)this.view.getActivity();
    activity.startVerification();
  }
}
