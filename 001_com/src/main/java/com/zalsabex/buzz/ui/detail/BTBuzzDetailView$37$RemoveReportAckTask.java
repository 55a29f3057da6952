package com.zalsabex.buzz.ui.detail;

import com.veltenex.manager.social.ReportManager;

/**
 * Takes both report ack listeners off ReportManager.
 */
class BTBuzzDetailView$37$RemoveReportAckTask implements Runnable
{

  @Override
  public void run()
  {
    ReportManager.getInstance().getAckEvent().removeListener(parent.detailView.mOnReportAck);
    ReportManager.getInstance().getAckErrorEvent().removeListener(parent.detailView.mOnReportAckError);
  }

  final BTBuzzDetailView$37 parent;

  BTBuzzDetailView$37$RemoveReportAckTask(BTBuzzDetailView$37 listener)
  {
    super();
    parent = listener;
  }
}
