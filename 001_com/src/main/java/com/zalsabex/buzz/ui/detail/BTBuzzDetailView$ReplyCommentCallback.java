/*
 * Turns a reply request on a comment into a reply draft: it targets the comment's author, fills
 * the hint and opens the keyboard.
 */
package com.zalsabex.buzz.ui.detail;

import android.util.Pair;

import com.zalsabex.buzz.bean.BBBuzzCommentInfo;
import com.zalsabex.buzz.dao.DatabaseManager;
import com.veltenex.event.BusEventCallback;
import com.veltenex.ui.control.CameraHelper;

class BTBuzzDetailView$ReplyCommentCallback implements BusEventCallback
{

  @Override
  public void fire(Object obj)
  {
    long commentId = (Long)((Pair)obj).first;
    // The pair's first value is the comment id, read from the comment DAO.
    BBBuzzCommentInfo commentInfo = DatabaseManager.getBuzzCommentDao().get(commentId);
    if (commentInfo != null)
    {
      // The held post is replaced by the comment's post.
      detailView.mItemInfo = commentInfo.getItemInfo();
      detailView.replyUserId = commentInfo.getUserId();
      // An author named Ann gives the hint "@Ann:".
      detailView.editEmoji.setHint(String.format("@%s:", commentInfo.getUserInfo().getDisplayName()));
    }
    // A missing comment still opens the keyboard, without a reply target.
    detailView.editEmoji.requestFocus();
    CameraHelper.showKeyboard(detailView.editEmoji);
    detailView.onKeyboardShow();
  }

  final BTBuzzDetailView detailView;

  BTBuzzDetailView$ReplyCommentCallback(BTBuzzDetailView detailview)
  {
    super();
    detailView = detailview;
  }
}
