/*
 * Ends the wait on the SMS-code step whenever an auth error fires, whatever the event holds. It
 * hides the overlay, cancels the validate timeout and shows a no-response toast.
 */
package com.zalsabex.ui.view.settings.account.setphone;

import com.zalsabex.app.mm.R;
import com.veltenex.event.Listener;
import com.veltenex.data.chat.ToastManager;

final class NoResponseListener
  implements Listener
{
  final BTPhoneValidateView view;

  NoResponseListener(BTPhoneValidateView validateView)
  {
    this.view = validateView;
  }

  @Override
  public final void fire(Object event)
  {
    this.view._hideOp();
    this.view.timeoutTask.cancelRunnable();
    ToastManager.getInstance().showToastWithLogRes(R.string.server_no_response);
  }
}
