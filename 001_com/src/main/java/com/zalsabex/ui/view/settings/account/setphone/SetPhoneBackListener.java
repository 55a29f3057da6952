/*
 * Returns from number entry to the link view. The keyboard is then hidden through the old field
 * reference, which this listener still holds.
 */
package com.zalsabex.ui.view.settings.account.setphone;

import android.view.View;

import com.veltenex.ui.control.InputMethodUtil;

final class SetPhoneBackListener
  implements View.OnClickListener
{
  final BTSetPhoneNumberView view;

  SetPhoneBackListener(BTSetPhoneNumberView setPhoneView)
  {
    this.view = setPhoneView;
  }

  @Override
  public final void onClick(View v)
  {
    ((BTLinkPhoneNumberActivity)this.view.getActivity()).showLinkView();
    InputMethodUtil.hideSoftInput(this.view.phoneNumberField);
  }
}
