/*
 * Base view for the verification screens. It sets the login title, a cancelling home action, and a
 * register_new button whose confirm popup answers through onBBPopupConfirmBoxButtonClicked.
 * startVerifyRequest shows a wait op and schedules a NetworkErrorTask, which success, auth failure
 * or account deletion cancel through cancelVerifyRequest. While shown, the view listens for
 * on_account_delete. Subclasses change the retry and failure behaviour by overriding shouldRetry
 * and showVerificationFailed.
 */
package com.zalsabex.ui.view.boarding.verification;

import android.content.Context;
import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.loop.MainThread;
import com.veltenex.ui.base.BBBaseActionView;
import com.veltenex.ui.control.ConfirmPopup;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.util.NetworkErrorTask;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;

public class BTRegistrationVerifyBaseView extends BBBaseActionView implements ConfirmBoxCallback
{
  protected NetworkErrorTask verifyTask;

  /**
   * Registered in onShowView and removed in onHideView, so account deletion is acted on only while
   * the view is shown.
   */
  private MainThreadSubscriber accountDeleteListener = new NewAccountListener(this);

  /**
   * Set by RegisterNewClickListener just before the popup is shown; it is null until then.
   */
  ConfirmPopup warningDialog;

  public BTRegistrationVerifyBaseView(Context context)
  {
    super(context);
  }

  private View.OnClickListener registerNewClickListener = new RegisterNewClickListener(this);


  public void onBBPopupConfirmBoxButtonClicked(boolean buttonYes)
  {
    // On a No answer, shouldRetry may do its own work and return true to restart the verify
    // request; if it returns false, nothing else happens.
    if (!buttonYes)
    {
      if (shouldRetry())
      {
        _displayOp(ResourceHelper.getString(R.string.label_please_wait), false);
        startVerifyRequest();
      }
    }
    else
    {
      // On a Yes answer the popup is only dismissed; warningDialog is set here because this view
      // is the callback of that same popup.
      warningDialog.dismiss();
    }
  }

  protected boolean shouldRetry()
  {
    // The default is no retry.
    return false;
  }

  @Override
  public void onViewInit() {
    super.onViewInit();
    m_actionBar.setTitle(ResourceHelper.getString(R.string.title_login));
    m_actionBar.setHomeAction(new HomeActionListener(this));
    ViewHelper.setOnClick(this, R.id.register_new, registerNewClickListener);
  }

  protected void showVerificationFailed()
  {
  }

  protected final void startVerifyRequest()
  {
    // The task is created once and reused, so cancel always removes the same instance that was
    // posted.
    if (verifyTask == null) {
      verifyTask = new NetworkErrorTask(this);
    }

    // If nothing cancels it within the 10000 delay, NetworkErrorTask runs on the main thread.
    MainThread.getInstance().postDelayed(verifyTask, 10000);

    _displayOp(ResourceHelper.getString(R.string.label_please_wait), false);
  }

  protected final void cancelVerifyRequest()
  {
    if (verifyTask != null)
      MainThread.getInstance().cancel(verifyTask);
  }

  @Override
  protected int _getContentViewId()
  {
    return 0;
  }

  public void onShowView()
  {
    super.onShowView();
    register("on_account_delete", accountDeleteListener);
  }

  public void onHideView()
  {
    super.onHideView();
    unregister("on_account_delete", accountDeleteListener);
  }
}
