package com.veltenex.core.event;

import com.veltenex.event.NotificationCenter;

/**
 * This class holds all the notifications related to phone calling
 * 
 * 
 */
public final class PhoneCallEvents
{

  /**
   * PhoneCallEvents has no singleton; reach the shared copy through ChatEvents.phoneCallEvents.
   */
  private NotificationCenter localTimeout;

  /**
   * Builds the center on the first call, then returns the same one every time.
   */
  public final NotificationCenter getLocalTimeout()
  {
    if (this.localTimeout == null)
    {
      this.localTimeout = new NotificationCenter("__onLocalTimeout");
    }
    return this.localTimeout;
  }

  /**
   * This center stays null until its getter first runs.
   */
  private NotificationCenter phoneCallRecd;

  public final NotificationCenter getPhoneCallRecd()
  {
    if (this.phoneCallRecd == null)
    {
      this.phoneCallRecd = new NotificationCenter("__onPhoneCallRecd");
    }
    return this.phoneCallRecd;
  }

  /** The local side's timeout of a call, as the call screen and the timeout task name it. */
  public final NotificationCenter localEvent()
  {
    return getLocalTimeout();
  }

  public final NotificationCenter callTimeout()
  {
    return getLocalTimeout();
  }

  /** A phone call that rings beside the voice call. */
  public final NotificationCenter remoteEvent()
  {
    return getPhoneCallRecd();
  }

  public final NotificationCenter phoneRinging()
  {
    return getPhoneCallRecd();
  }
}
