/*
 * The action-bar home button on the SMS-code step goes back to number entry, matching the
 * activity's back key in that mode.
 */
package com.zalsabex.ui.view.settings.account.setphone;

import android.view.View;

final class ValidateBackListener
  implements View.OnClickListener
{
  final BTPhoneValidateView view;

  ValidateBackListener(BTPhoneValidateView validateView)
  {
    this.view = validateView;
  }

  @Override
  public final void onClick(View v)
  {
    ((BTLinkPhoneNumberActivity)this.view.getActivity()).showSetPhoneView();
  }
}
