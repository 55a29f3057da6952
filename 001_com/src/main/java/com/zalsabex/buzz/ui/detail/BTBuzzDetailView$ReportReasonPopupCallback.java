/*
 * Reason dialog callback for reporting a post. On finish it makes sure the report ack listeners
 * are registered, shows a wait notice, sends the report with the typed reason and the preset code
 * and text, and starts the submit timer.
 */
package com.zalsabex.buzz.ui.detail;

import com.zalsabex.buzz.R;
import com.veltenex.model.RequestId;
import com.veltenex.loop.LoopHandler;
import com.veltenex.core.event.AuthEvents;
import com.veltenex.callsignal.RequestSender;
import com.veltenex.ui.control.EditTextPopupCallback;
import com.veltenex.util.ResourceUtil;

class BTBuzzDetailView$ReportReasonPopupCallback
  implements EditTextPopupCallback
{

  @Override
  public void onCancel()
  {
  }

  @Override
  public void onFinish(String s)
  {
    // The flag keeps the two ack listeners from being added more than once across reports.
    if (!detailView.isReportCallbkSet)
    {
      AuthEvents.getInstance().getRequestAck().addListener(detailView.mOnReportAck);
      AuthEvents.getInstance().getRequestAckError().addListener(detailView.mOnReportAckError);
      detailView.isReportCallbkSet = true;
    }
    detailView._displayOp(ResourceUtil.getString(R.string.label_please_wait), false);
    RequestId requestId = new RequestId();
    RequestSender.getInstance();
    // The reason text joins user input and the preset text: typing "spam" with info "X" sends
    // "User input reasons:spam\nX".
    RequestSender.reportBuzz(detailView.mItemInfo.getUserId(), code, "User input reasons:" + s + "\n" + info, requestId, detailView.mItemInfo.getItemId(), detailView.mItemInfo.getClubId());
    // The timer is posted only after the request is sent, with a 10000 delay.
    LoopHandler.getInstance().postDelayed(detailView.mSubmitTimer, 10000);
  }

  final BTBuzzDetailView detailView;
  final int code;
  final String info;

  BTBuzzDetailView$ReportReasonPopupCallback(BTBuzzDetailView detailview, int i, String s)
  {
    super();
    detailView = detailview;
    code = i;
    info = s;
  }
}
