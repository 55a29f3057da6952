/*
 * Waits for the server's answer to a blacklist request started by the ban subscriber and finishes
 * the ban locally. On success it adds the user to the blacklist in the background and then
 * confirms on the UI thread; on failure it shows a network error.
 */
package com.zalsabex.buzz.ui.detail;

import bolts.Task;

import com.zalsabex.buzz.R;
import com.veltenex.manager.ui.ToastHelper;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.BusEventListener;
import com.veltenex.event.bus.message.ResultEvent;

class BTBuzzDetailView$BanAckListener extends BusEventListener
{

  @Override
  public void onEvent(BusEvent event)
  {
    if (event == null)
      return;
    ResultEvent response = (ResultEvent)event;
    // Skips acks when no ban is pending, no request id exists, or the ack answers another request.
    // A newer ban request replaces mBanRequestId, so an ack for an older one is dropped.
    if (detailView.mToBanUser == -1 || detailView.mBanRequestId == null || !detailView.mBanRequestId.equals(((ResultEvent)event).mRequestId))
      return;
    if (response.isSuccess())
    {
      // The blacklist is written in the background, then the result step runs on the UI thread.
      Task.call(new BTBuzzDetailView$BanAckListener$AddToBlacklistTask(this), Task.BACKGROUND_EXECUTOR).continueWith(new BTBuzzDetailView$BanAckListener$BlacklistUpdatedContinuation(this), Task.UI_THREAD_EXECUTOR);
      return;
    } else
    {
      // A failed ack leaves mToBanUser and mBanRequestId set.
      ToastHelper.showToast(R.string.hud_error_network);
      return;
    }
  }

  final BTBuzzDetailView detailView;

  BTBuzzDetailView$BanAckListener(BTBuzzDetailView detailview)
  {
    super();
    detailView = detailview;
  }
}
