package com.zalsabex.ui.view.boarding.verification;

import android.view.View;

import com.veltenex.ui.base.PopupController;

final class ConfirmClickListener
  implements View.OnClickListener
{
  final BTRegistrationVerifyBaseView view;
  final PopupController popup;

  ConfirmClickListener(BTRegistrationVerifyBaseView paramBTRegistrationVerifyBaseView, PopupController paramPopupController)
  {
    this.view = paramBTRegistrationVerifyBaseView;
    this.popup = paramPopupController;
  }

  public final void onClick(View paramView)
  {
    // Only closes the popup; the verification screen stays open.
    this.popup.dismiss();
  }
}
