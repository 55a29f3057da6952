package com.veltenex.core.event;

import com.veltenex.event.NotificationCenter;

/**
 * LocationEvents has no singleton; reach the shared copy through AuthEvents.locationEvents.
 */
public final class LocationEvents
{

  private NotificationCenter lookAround;

  /**
   * Notification for the look around (location feature)
   */
  public final NotificationCenter getLookAround()
  {
    if (this.lookAround == null)
    {
      this.lookAround = new NotificationCenter("__onLookAround");
    }
    return this.lookAround;
  }

  /**
   * This center stays null until its getter first runs, then the same object is reused.
   */
  private NotificationCenter locationArrive;

  /**
   * The event is fired when user location is arrived
   */
  public final NotificationCenter getLocationArrive()
  {
    if (this.locationArrive == null)
    {
      this.locationArrive = new NotificationCenter("__onLocationArrive");
    }
    return this.locationArrive;
  }

  // The names under which the chat tags, the buddy relate view and the contacts listen for the
  // users' locations.

  public final NotificationCenter getDispatcher()
  {
    return getLocationArrive();
  }

  public final NotificationCenter getLocationBus()
  {
    return getLocationArrive();
  }

  public final NotificationCenter getAuth()
  {
    return getLocationArrive();
  }
}
