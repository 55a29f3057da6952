/*
 * Action bar home handler that finishes with RESULT_CANCELED and a home_cancel flag, the same
 * result that back press gives in BTAccountVerificationActivity.
 */
package com.zalsabex.ui.view.boarding.verification;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class HomeActionListener
  implements View.OnClickListener
{
  final BTRegistrationVerifyBaseView view;

  HomeActionListener(BTRegistrationVerifyBaseView verifyView)
  {
    this.view = verifyView;
  }

  public final void onClick(View v)
  {
    Intent intent = new Intent();    
    intent.putExtra("home_cancel", true);
    this.view.getActivity().setResult(Activity.RESULT_CANCELED, intent);
    this.view.finishActivity();
  }
}
