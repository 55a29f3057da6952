package com.zalsabex.ui.view.settings.account.setphone;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.util.CancelableRunnable;

/**
 * Runs when a bind request from the set-number step gets no answer within the timeout.
 * Runs when the set-phone request gets no reply: it hides the progress overlay on the view and
 * shows a server-no-response toast.
 */
final class NoResponseTask extends CancelableRunnable
{
  // View reference
  final BTSetPhoneNumberView view;

  NoResponseTask(BTSetPhoneNumberView setPhoneView)
  {
    super();
    this.view = setPhoneView;
  }

  @Override
  protected final void start()
  {
    this.view._hideOp();
    ToastManager.getInstance().showToastWithLogRes(R.string.server_no_response);
  }
}
