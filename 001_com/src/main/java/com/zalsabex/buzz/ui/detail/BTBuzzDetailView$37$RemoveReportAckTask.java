package com.zalsabex.buzz.ui.detail;

import com.veltenex.core.event.AuthEvents;

/**
 * Takes both report ack listeners off the AuthEvents request acks they were added to.
 */
class BTBuzzDetailView$37$RemoveReportAckTask implements Runnable
{

  @Override
  public void run()
  {
    AuthEvents.getInstance().getRequestAck().removeListener(parent.detailView.mOnReportAck);
    AuthEvents.getInstance().getRequestAckError().removeListener(parent.detailView.mOnReportAckError);
  }

  final BTBuzzDetailView$37 parent;

  BTBuzzDetailView$37$RemoveReportAckTask(BTBuzzDetailView$37 listener)
  {
    super();
    parent = listener;
  }
}
