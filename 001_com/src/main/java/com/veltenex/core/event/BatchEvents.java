/*
 * Groups two batch notification centers, each created on first request and then reused. The class
 * has no getInstance of its own; ChatEvents creates one and exposes it as its batchEvents field,
 * so code reaching it that way shares these centers.
 */
package com.veltenex.core.event;

import com.veltenex.event.NotificationCenter;

/**
 * This class is a container of all notifications relating to batch
 * 
 * 
 */
public final class BatchEvents
{

  private NotificationCenter startBuddyChat;

  public final NotificationCenter getStartBuddyChat()
  {
    if (this.startBuddyChat == null)
    {
      this.startBuddyChat = new NotificationCenter("__onStartBuddyChat");
    }
    return this.startBuddyChat;
  }
  
  private NotificationCenter batchDownloadCompleted;

  public final NotificationCenter getBatchDownloadCompleted()
  {
    if (this.batchDownloadCompleted == null)
    {
      this.batchDownloadCompleted = new NotificationCenter("__onBatchDownloadCompleted");
    }
    return this.batchDownloadCompleted;
  }
}
