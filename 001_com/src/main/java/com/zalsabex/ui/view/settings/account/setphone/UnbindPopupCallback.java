/*
 * Answers the unbind popup. A true result just closes it; anything else switches the activity to
 * number entry and then closes the popup still held by the old view.
 */
package com.zalsabex.ui.view.settings.account.setphone;

import com.veltenex.ui.control.ConfirmBoxCallback;

final class UnbindPopupCallback
  implements ConfirmBoxCallback
{
  final BTLinkPhoneNumberView view;

  UnbindPopupCallback(BTLinkPhoneNumberView linkView)
  {
    this.view = linkView;
  }

  @Override
  public final void onBBPopupConfirmBoxButtonClicked(boolean result)
  {
    if (result)
    {
      this.view.unbindPopup.dismiss();
      return;
    }
    ((BTLinkPhoneNumberActivity)this.view.getActivity()).showSetPhoneView();
    this.view.unbindPopup.dismiss();
  }
}
