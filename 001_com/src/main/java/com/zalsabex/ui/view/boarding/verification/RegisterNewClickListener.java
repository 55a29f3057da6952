/*
 * Handles the register_new button: it builds a new ConfirmPopup with the clear-user-info warning
 * and makes the base view its callback. It stores the popup in warningDialog so a Yes answer can
 * dismiss it, then shows it centred.
 */
package com.zalsabex.ui.view.boarding.verification;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.control.ConfirmPopup;
import com.veltenex.util.ResourceHelper;

final class RegisterNewClickListener
  implements View.OnClickListener
{
  final BTRegistrationVerifyBaseView view;

  RegisterNewClickListener(BTRegistrationVerifyBaseView verifyView)
  {
    this.view = verifyView;
  }

  public final void onClick(View v)
  {
    this.view.warningDialog = new ConfirmPopup(this.view.getActivity(),ResourceHelper.getString(R.string.label_warning_clear_all_user_info));
    this.view.warningDialog.setCallback(view);
    this.view.warningDialog.showAtCenter(this.view);
  }
}
