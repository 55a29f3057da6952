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

  /** This side accepted a video call. */
  public final NotificationCenter localEvent()
  {
    return getMeAcceptVideoCall();
  }

  /** The peer accepted the video call this side asked for. */
  public final NotificationCenter remoteEvent()
  {
    return getRemoteAccept();
  }

  /** A video call was asked for and waits for the peer. */
  private NotificationCenter placeholder;

  public final NotificationCenter placeholderEvent()
  {
    if (this.placeholder == null)
    {
      this.placeholder = new NotificationCenter("__onVideoCallPlaceholder");
    }
    return this.placeholder;
  }

  /** The video call went idle (its screen left). */
  private NotificationCenter idle;

  public final NotificationCenter idleEvent()
  {
    if (this.idle == null)
    {
      this.idle = new NotificationCenter("__onVideoCallIdle");
    }
    return this.idle;
  }

  /** The video call started with a peer. */
  private NotificationCenter callState;

  public final NotificationCenter callStateEvent()
  {
    if (this.callState == null)
    {
      this.callState = new NotificationCenter("__onVideoCallState");
    }
    return this.callState;
  }
}
