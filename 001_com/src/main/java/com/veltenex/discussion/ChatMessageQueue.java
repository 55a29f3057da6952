/*
 * Queues outgoing discussion chat messages so that RetrySendQueue can send them through
 * DiscussionSender. An item stays valid only while its timestamp is within 600 seconds of the
 * current time. When the queue drops an item, on timeout or shutdown, the message is marked failed
 * in DiscussionChatManager and passed to removeMsg by its msg id. A non-fatal error sends a ping,
 * and app termination calls shutdownAll.
 */
package com.veltenex.discussion;

import com.veltenex.bean.BBDiscussionChatMsgInfo;
import com.veltenex.callsignal.DiscussionSender;
import com.veltenex.chat2.DiscussionChatManager;
import com.veltenex.media.AppStateManager;
import com.veltenex.sendqueue.RetrySendQueue;
import com.veltenex.util.TimeUtils;

public class ChatMessageQueue extends RetrySendQueue
{
  private static volatile ChatMessageQueue instance;

  @Override
  protected final boolean __isItemValid(Object item)
  {
    BBDiscussionChatMsgInfo message = (BBDiscussionChatMsgInfo)item;
    // The check uses the absolute difference, so the window runs both ways. A message stamped 1000
    // stays valid from clock 400 through clock 1600.
    return Math.abs(TimeUtils.getCurrentSeconds() - message.getTimestamp()) <= 600L;
  }

  @Override
  protected final void __send(Object item)
  {
    DiscussionSender.getInstance().sendChatMessage((BBDiscussionChatMsgInfo)item);
  }

  @Override
  protected final void _onItemShutdown(Object item)
  {
    handleExpired((BBDiscussionChatMsgInfo)item);
  }

  @Override
  protected final void _onItemTimeout(Object item)
  {
    handleExpired((BBDiscussionChatMsgInfo)item);
  }

  public static ChatMessageQueue getInstance()
  {
    if (instance == null)
      synchronized (ChatMessageQueue.class)
      {
        if (instance == null)
          instance = new ChatMessageQueue();
      }
    return instance;
  }

  private ChatMessageQueue()
  {
  }

  private void handleExpired(BBDiscussionChatMsgInfo chatMsg)
  {
    DiscussionChatManager.getInstance().markFailed(chatMsg);
    removeMsg(chatMsg.getMsgid());
  }

  @Override
  protected final void __onNonFatalError()
  {
    AppStateManager.getInstance().sendPing();
  }

  @Override
  public void onAppTerminate()
  {
    shutdownAll();
  }
}
