package com.veltenex.discussion;

import com.veltenex.bean.BBDiscussionChatMsgInfo;

import java.util.Comparator;

/**
 * Orders messages by ascending timestamp, with equal timestamps counted as equal. It uses explicit
 * comparisons instead of subtraction, so the result cannot overflow.
 */
final class TimestampComparator
  implements Comparator
{
  public final int compare(Object paramObject1, Object paramObject2)
  {
    BBDiscussionChatMsgInfo localBBDiscussionChatMsgInfo1 = (BBDiscussionChatMsgInfo)paramObject1;
    BBDiscussionChatMsgInfo localBBDiscussionChatMsgInfo2 = (BBDiscussionChatMsgInfo)paramObject2;
    return localBBDiscussionChatMsgInfo1.getTimestamp() < localBBDiscussionChatMsgInfo2.getTimestamp() ? -1 : localBBDiscussionChatMsgInfo1.getTimestamp() > localBBDiscussionChatMsgInfo2.getTimestamp() ? 1 : 0;
  }
}
