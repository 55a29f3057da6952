/*
 * Answers the popup shown when a bind reply carries code 19. A true result only closes the popup
 * and returns to the link view. Otherwise the same E.164 number is sent again with the force flag
 * set, and forceBind is recorded so that a later code 10 reply carries it to the validate step.
 */
package com.zalsabex.ui.view.settings.account.setphone;

import com.zalsabex.contact.AccountBindingManager;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.ConfirmBoxPopup;

final class ChangeNumberPopupCallback
  implements ConfirmBoxCallback
{
  final BTSetPhoneNumberView view;
  final ConfirmBoxPopup popup;

  ChangeNumberPopupCallback(BTSetPhoneNumberView setPhoneView, ConfirmBoxPopup confirmPopup)
  {
    this.view = setPhoneView;
    this.popup = confirmPopup;
  }

  @Override
  public final void onBBPopupConfirmBoxButtonClicked(boolean result)
  {
    if (result)
    {
      this.popup.dismiss();
      ((BTLinkPhoneNumberActivity)this.view.getActivity()).showLinkView();
      return;
    }
    this.popup.dismiss();
    AccountBindingManager.getInstance();
    String e164Number = this.view.e164Number;
    AccountBindingManager.bindAccount("mobile", e164Number, null, true);
    this.view.forceBind = true;
  }
}
