/*
 * Click handler on the option screen: it launches BTAccountVerificationActivity for the view's
 * facebookAccount with account type facebook, which selects the facebook verify view.
 */
package com.zalsabex.ui.view.boarding.verification;

import android.view.View;

final class FacebookLoginClickListener
  implements View.OnClickListener
{
  final BTAccountVerificationOptionView view;

  FacebookLoginClickListener(BTAccountVerificationOptionView optionView)
  {
    this.view = optionView;
  }

  public final void onClick(View v)
  {
    BTAccountVerificationActivity.launchWithAccount(this.view.getActivity(), this.view.facebookAccount, "facebook", true);
  }
}
