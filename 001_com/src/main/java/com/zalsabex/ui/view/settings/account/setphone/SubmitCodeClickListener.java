/*
 * Sends the SMS code from the validate step as a mobile bind request, using the number and
 * forceLogin given to the view.
 */
package com.zalsabex.ui.view.settings.account.setphone;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.zalsabex.contact.AccountBindingManager;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.ui.control.InputMethodUtil;
import com.veltenex.util.ResourceHelper;
import com.veltenex.loop.MainThread;

final class SubmitCodeClickListener implements View.OnClickListener
{
  final BTPhoneValidateView view;

  SubmitCodeClickListener(BTPhoneValidateView validateView)
  {
    this.view = validateView;
  }

  @Override
  public final void onClick(View v)
  {
    InputMethodUtil.hideSoftInput(this.view.smsCodeField);
    if (this.view.smsCodeField.getText().toString().matches("^[0-9]{7}"))
    {
      ToastManager.getInstance().showToastWithLog(ResourceHelper.getString(R.string.label_invalid_verification_code_format));
      return;
    }
    // Unlike the number-entry step, this step uses a fixed 15 second timeout. The task is enabled
    // again because an earlier reply may have cancelled it.
    this.view.timeoutTask.enableRunnable();
    MainThread.getInstance().postDelayed(this.view.timeoutTask, 15000);
    this.view._displayOp(ResourceHelper.getString(R.string.label_please_wait), false);
    AccountBindingManager.getInstance();
    String phoneNumber = this.view.phoneNumber;
    // The reply arrives through BindResultListener on success or NoResponseListener on an auth
    // error, and either one ends the wait.
    AccountBindingManager.bindAccount("mobile", phoneNumber, this.view.smsCodeField.getText().toString(), this.view.forceLogin.booleanValue());
  }
}
