package com.zalsabex.buzz.ui.detail;

import a.p;

import com.zalsabex.buzz.R;
import com.veltenex.loop.LoopExecutors;
import com.veltenex.manager.ui.ToastHelper;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.BusEventListener;
import com.veltenex.notification.bus.events.ResponseEvent;

class BTBuzzDetailView$30 extends BusEventListener
{

  @Override
  public void onEvent(BusEvent event)
  {
    if (event == null)
      return;
    ResponseEvent response = (ResponseEvent)event;
    // Only the response to this view's own ban request counts, with a user still pending; other
    // responses are dropped.
    if (detailView.mToBanUser == -1 || detailView.mBanRequestId == null || !detailView.mBanRequestId.equals(((ResponseEvent)event).mRequestId))
      return;
    if (response.isSuccess())
    {
      // The blacklist is written in the background, then the result step runs on executor p.b.
      p.a(new BTBuzzDetailView$30$2(this), LoopExecutors.BACKGROUND).a(new BTBuzzDetailView$30$1(this), p.b, null);
      return;
    } else
    {
      ToastHelper.showToast(R.string.hud_error_network);
      return;
    }
  }

  final BTBuzzDetailView detailView;

  BTBuzzDetailView$30(BTBuzzDetailView detailview)
  {
    super();
    detailView = detailview;
  }
}
