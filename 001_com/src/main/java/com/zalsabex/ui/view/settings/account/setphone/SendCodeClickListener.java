/*
 * Starts number validation from the continue button. It hides the keyboard and shows a progress
 * overlay, then runs the check in a background task whose result is handled on the UI thread.
 */
package com.zalsabex.ui.view.settings.account.setphone;

import bolts.Task;

import android.view.View;

import com.veltenex.ui.control.InputMethodUtil;

final class SendCodeClickListener implements View.OnClickListener
{
  final BTSetPhoneNumberView view;

  SendCodeClickListener(BTSetPhoneNumberView setPhoneView)
  {
    this.view = setPhoneView;
  }

  @Override
  public final void onClick(View v)
  {
    InputMethodUtil.hideSoftInput(this.view.phoneNumberField);
    // Adding an int to a String concatenates them, so code 44 and digits 7700900123 give
    // 447700900123, with no plus sign.
    String fullNumber = this.view.countryCode + this.view.phoneNumberField.getText().toString();
    String rawNumber = this.view.phoneNumberField.getText().toString();
    this.view._displayOp("", false);
    Task.callInBackground(new SendCodeCallable(this, fullNumber, rawNumber)).continueWith(new SendCodeResultCallback(this), Task.UI_THREAD_EXECUTOR);
  }
}
