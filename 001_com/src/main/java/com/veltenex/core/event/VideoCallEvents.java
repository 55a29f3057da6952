package com.veltenex.core.event;

import com.veltenex.event.NotificationCenter;

/**
 * This class hols all notifications related to video call
 * 
 * 
 */
public final class VideoCallEvents
{

  /**
   * VideoCallEvents has no singleton; reach the shared copy through ChatEvents.videoCallEvents.
   */
  private NotificationCenter meAcceptVideoCall;

  /**
   * Builds the center on the first call, then returns the same one every time.
   */
  public final NotificationCenter getMeAcceptVideoCall()
  {
    if (this.meAcceptVideoCall == null)
    {
      this.meAcceptVideoCall = new NotificationCenter("__onMeAcceptVideoCall");
    }
    return this.meAcceptVideoCall;
  }

  private NotificationCenter remoteAccept;

  public final NotificationCenter getRemoteAccept()
  {
    if (this.remoteAccept == null)
    {
      this.remoteAccept = new NotificationCenter("__onRemoteAccept");
    }
    return this.remoteAccept;
  }

  /**
   * This center is separate from remoteAccept, so a listener that needs both outcomes must
   * register on each.
   */
  private NotificationCenter remoteReject;

  public final NotificationCenter getRemoteReject()
  {
    if (this.remoteReject == null)
    {
      this.remoteReject = new NotificationCenter("__onRemoteReject");
    }
    return this.remoteReject;
  }
}
