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
}
