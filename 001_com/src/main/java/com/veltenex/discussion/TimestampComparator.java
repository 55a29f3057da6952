/*
 * Orders discussion chat messages by ascending timestamp, comparing directly instead of
 * subtracting, so equal timestamps return 0.
 */
package com.veltenex.discussion;

import com.veltenex.bean.BBDiscussionChatMsgInfo;

import java.util.Comparator;

final class TimestampComparator
  implements Comparator
{
  public final int compare(Object first, Object second)
  {
    BBDiscussionChatMsgInfo firstMsg = (BBDiscussionChatMsgInfo)first;
    BBDiscussionChatMsgInfo secondMsg = (BBDiscussionChatMsgInfo)second;
    return firstMsg.getTimestamp() < secondMsg.getTimestamp() ? -1 : firstMsg.getTimestamp() > secondMsg.getTimestamp() ? 1 : 0;
  }
}
