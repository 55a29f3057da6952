package com.zalsabex.ui.view.boarding.verification;

import android.view.View;

final class FacebookLoginClickListener
  implements View.OnClickListener
{
  final BTAccountVerificationOptionView view;

  FacebookLoginClickListener(BTAccountVerificationOptionView paramBTAccountVerificationOptionView)
  {
    this.view = paramBTAccountVerificationOptionView;
  }

  public final void onClick(View paramView)
  {
    // Reuses the view's facebook account. The activity result returns to this view's activity.
    BTAccountVerificationActivity.launchWithAccount(this.view.getActivity(), this.view.facebookAccount, "facebook", true);
  }
}
