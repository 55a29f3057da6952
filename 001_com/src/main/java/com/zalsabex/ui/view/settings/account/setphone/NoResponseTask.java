package com.zalsabex.ui.view.settings.account.setphone;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.util.CancelableRunnable;

/**
 * Runs when a bind request from the set-number step gets no answer within the timeout.
 */
final class NoResponseTask extends CancelableRunnable
{
  final BTSetPhoneNumberView view;

  NoResponseTask(BTSetPhoneNumberView setPhoneView)
  {
    this.view = setPhoneView;
  }

  @Override
  protected final void start()
  {
    this.view._hideOp();
    ToastManager.getInstance().showToastWithLogRes(R.string.server_no_response);
  }
}
