/*
 * Click handler for the warning popup's confirm button: it dismisses the popup it was built with
 * and does nothing else.
 */
package com.zalsabex.ui.view.boarding.verification;

import android.view.View;

import com.veltenex.ui.base.PopupController;

final class ConfirmClickListener
  implements View.OnClickListener
{
  final BTRegistrationVerifyBaseView view;
  final PopupController popup;

  ConfirmClickListener(BTRegistrationVerifyBaseView verifyView, PopupController popupController)
  {
    this.view = verifyView;
    this.popup = popupController;
  }

  public final void onClick(View v)
  {
    this.popup.dismiss();
  }
}
