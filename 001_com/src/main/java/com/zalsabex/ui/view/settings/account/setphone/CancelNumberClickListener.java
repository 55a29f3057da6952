/*
 * Closes the number confirmation popup without sending anything, leaving the user on the
 * number-entry step to edit the number.
 */
package com.zalsabex.ui.view.settings.account.setphone;

import android.view.View;

import com.veltenex.ui.base.PopupController;

final class CancelNumberClickListener
  implements View.OnClickListener
{
  final BTSetPhoneNumberView view;
  final PopupController popup;

  CancelNumberClickListener(BTSetPhoneNumberView setPhoneView, PopupController popupController)
  {
    this.view = setPhoneView;
    this.popup = popupController;
  }

  @Override
  public final void onClick(View v)
  {
    this.popup.dismiss();
  }
}
