/*
 * Sends the bind request for the confirmed number from the number-entry step, with no code and
 * force off.
 */
package com.zalsabex.ui.view.settings.account.setphone;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.zalsabex.contact.AccountBindingManager;
import com.veltenex.loop.MainThread;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.ui.base.PopupController;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TimeUtils;

final class ConfirmNumberClickListener
  implements View.OnClickListener
{
  final BTSetPhoneNumberView view;
  final PopupController popup;

  ConfirmNumberClickListener(BTSetPhoneNumberView setPhoneView, PopupController popupController)
  {
    this.view = setPhoneView;
    this.popup = popupController;
  }

  @Override
  public final void onClick(View v)
  {
    this.popup.dismiss();
    AccountBindingManager.getInstance();
    String e164Number = this.view.e164Number;
    // If the request cannot be sent, a network toast is shown and neither the timeout nor the
    // overlay is started.
    if (!AccountBindingManager.bindAccount("mobile", e164Number, null, false))
    {
      ToastManager.getInstance().showToastWithLogRes(R.string.hud_error_network);
      return;
    }
    // The same timeoutTask is reused across attempts and cancelled when a reply arrives, so it is
    // enabled again before each post. The delay comes from TimeUtils.
    this.view.timeoutTask.enableRunnable();
    MainThread.getInstance().postDelayed(this.view.timeoutTask, TimeUtils.getRequestTimeout(this.view.getContext()));
    this.view._displayOp(ResourceHelper.getString(R.string.label_please_wait), false);
  }
}
