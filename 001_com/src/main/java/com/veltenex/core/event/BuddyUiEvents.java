/*
 * Keeps one shared pair of notification centers for buddy list screens, one for selection changes
 * and one for changes to the list itself. Both are built on first request and then reused, so any
 * poster and listener that go through getInstance meet on the same centers.
 */
package com.veltenex.core.event;

import com.veltenex.event.NotificationCenter;

/**
 * This class is a container of all buddy list UI related notifications
 */
public final class BuddyUiEvents
{

  private static BuddyUiEvents instance = null;

  /**
   * @return The singleton instance of {@link BuddyUiEvents}
   */
  public static BuddyUiEvents getInstance()
  {
    // Only the first call creates the instance; later calls return it.
    if (BuddyUiEvents.instance == null)
    {
      BuddyUiEvents.instance = new BuddyUiEvents();
    }
    return BuddyUiEvents.instance;
  }

  private BuddyUiEvents()
  {
  }

  private NotificationCenter buddySelectionUpdate;

  public final NotificationCenter getBuddySelectionUpdate()
  {
    if (this.buddySelectionUpdate == null)
    {
      this.buddySelectionUpdate = new NotificationCenter("onBuddySelectionUpdate");
    }
    return this.buddySelectionUpdate;
  }

  private NotificationCenter buddyListUpdate;

  public final NotificationCenter getBuddyListUpdate()
  {
    if (this.buddyListUpdate == null)
    {
      this.buddyListUpdate = new NotificationCenter("onBuddyListUpdate");
    }
    return this.buddyListUpdate;
  }
}
