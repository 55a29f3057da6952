/*
 * Runs when a submitted SMS code gets no reply within the 15 seconds set by
 * SubmitCodeClickListener. It hides the overlay and shows a no-response toast.
 */
package com.zalsabex.ui.view.settings.account.setphone;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.util.CancelableRunnable;

final class ValidateTimeoutTask extends CancelableRunnable
{
  final BTPhoneValidateView view;

  ValidateTimeoutTask(BTPhoneValidateView validateView)
  {
    this.view = validateView;
  }

  @Override
  protected final void start()
  {
    this.view._hideOp();
    ToastManager.getInstance().showToastWithLogRes(R.string.server_no_response);
  }
}
