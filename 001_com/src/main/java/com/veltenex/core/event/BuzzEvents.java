/*
 * Provides one shared set of notification centers for the buzz screen, covering image thumbnails,
 * posting, refresh requests, contact lists, timeline clicks and club notices. getInstance hands
 * out a single instance, and each center is created on its getter's first call. The instance also
 * carries a PostEvents group for navigation and comment events, built while the instance is
 * constructed.
 */
package com.veltenex.core.event;

import com.veltenex.event.NotificationCenter;

/**
 * This class is a container of all notifications relating to buzz screen
 * 
 * 
 */
public final class BuzzEvents
{

  private static BuzzEvents instance = null;

  /**
   * @return The singleton instance of {@link BuzzEvents}
   */
  public static BuzzEvents getInstance()
  {
    if (BuzzEvents.instance == null)
    {
      BuzzEvents.instance = new BuzzEvents();
    }
    return BuzzEvents.instance;
  }

  private BuzzEvents()
  {
  }

  /**
   * Public, unlike the other center fields here, but still null until getBuzzImageThumbUpdate
   * first runs; code that reads the field directly sees null before that, so go through the
   * getter.
   */
  public NotificationCenter buzzImageThumbUpdate;

  public final NotificationCenter getBuzzImageThumbUpdate()
  {
    if (this.buzzImageThumbUpdate == null)
    {
      this.buzzImageThumbUpdate = new NotificationCenter("__onBuzzImageThumbUpdate");
    }
    return this.buzzImageThumbUpdate;
  }

  private NotificationCenter itemPosting;

  public final NotificationCenter getItemPosting()
  {
    if (this.itemPosting == null)
    {
      this.itemPosting = new NotificationCenter("__onItemPosting");
    }
    return this.itemPosting;
  }
  
  private NotificationCenter displayPostImage;

  public final NotificationCenter getDisplayPostImage()
  {
    if (this.displayPostImage == null)
    {
      this.displayPostImage = new NotificationCenter("__onDisplayPostImage");
    }
    return this.displayPostImage;
  }

  private NotificationCenter requestFreshBuzz;

  public final NotificationCenter getRequestFreshBuzz()
  {
    if (this.requestFreshBuzz == null)
    {
      this.requestFreshBuzz = new NotificationCenter("__onRequestFreshBuzz");
    }
    return this.requestFreshBuzz;
  }

  private NotificationCenter topContactList;

  public final NotificationCenter getTopContactList()
  {
    if (this.topContactList == null)
    {
      this.topContactList = new NotificationCenter("__onTopContactList");
    }
    return this.topContactList;
  }

  private NotificationCenter timelineImageClick;

  public final NotificationCenter getTimelineImageClick()
  {
    if (this.timelineImageClick == null)
    {
      this.timelineImageClick = new NotificationCenter("__onTimelineImageClick");
    }
    return this.timelineImageClick;
  }

  private NotificationCenter clubNotification;

  public final NotificationCenter getClubNotification()
  {
    if (this.clubNotification == null)
    {
      this.clubNotification = new NotificationCenter("__onClubNotification");
    }
    return this.clubNotification;
  }

  /**
   * Set by the instance initializer below, which runs during construction before the constructor
   * body, so the field is filled by the time getInstance returns.
   */
  public PostEvents navigationEvents;
  {
    this.navigationEvents = new PostEvents();
  }
}
