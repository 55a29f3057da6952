/*
 * Sends a new comment on the shown post.
 */
package com.zalsabex.buzz.ui.detail;

import android.view.View;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.bean.BBBuzzCommentInfo;
import com.zalsabex.buzz.dao.DatabaseManager;
import com.zalsabex.buzz.manager.BBBuzzCommentSendingQueue;
import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.veltenex.model.RequestId;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.manager.ui.ToastHelper;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventDispatcher;
import com.veltenex.util.TimeUtil;

class BTBuzzDetailView$SendCommentClickListener
  implements android.view.View.OnClickListener
{

  @Override
  public void onClick(View view)
  {
    // Outer whitespace is trimmed, so "  hi  " becomes "hi" and blank input is rejected.
    String s = detailView.editEmoji.getText().toString().trim();
    if (s.isEmpty())
    {
      // Empty input shows a toast and leaves the text field as it is.
      ToastHelper.showToast(R.string.hud_buzz_empty_comment);
      return;
    } else
    {
      // Text and any "@name:" reply hint are cleared before sending.
      detailView.editEmoji.setText("");
      detailView.editEmoji.setHint("");
      // One request id serves as the local comment id and as the sending-queue key, so the queued
      // send and the saved comment share it.
      RequestId requestId = new RequestId();
      Long commentId = requestId.getValue();
      BBBuzzCommentInfo commentInfo = new BBBuzzCommentInfo();
      commentInfo.setCommentId(commentId);
      commentInfo.setAction("");
      commentInfo.setTimestamp(TimeUtil.now());
      // getBytes() with no charset uses the platform default encoding.
      commentInfo.setComment(s.getBytes());
      commentInfo.setUserId(MyUserInfoManager.getMyUserId());
      commentInfo.setItemInfo(detailView.mItemInfo);
      // 0 means "not a reply", so no reply user is set.
      if (detailView.replyUserId != 0)
        commentInfo.setReplyUserId(detailView.replyUserId);
      // The comment is saved and the post refreshed before the event and the queue push, so
      // listeners see it.
      DatabaseManager.getBuzzCommentDao().justCreate(commentInfo);
      BBBuzzItemManager.getInstance().refresh(detailView.mItemInfo);
      EventDispatcher.getInstance().post("on_comment_posting", new BusEvent(commentInfo));
      BBBuzzCommentSendingQueue.getInstance().push(requestId, commentInfo);
      detailView.onKeyboardHide();
      // Reset so the next comment is not sent as a reply to the same user.
      detailView.replyUserId = 0;
      return;
    }
  }

  final BTBuzzDetailView detailView;

  BTBuzzDetailView$SendCommentClickListener(BTBuzzDetailView detailview)
  {
    super();
    detailView = detailview;
  }
}
