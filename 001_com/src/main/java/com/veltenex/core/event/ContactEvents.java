/*
 * Supplies one shared set of notification centers for the contacts screen: opening a buddy or
 * group chat, showing buddy or group info, index selection, fbSharingInit and long-press menu
 * choices. All are reached through getInstance and built lazily, so a center exists only after its
 * getter has run once and is the same object on every later call.
 */
package com.veltenex.core.event;

import com.veltenex.event.NotificationCenter;

/**
 * This class is a container of all notifications relating to contacts screen
 * 
 * 
 */
public final class ContactEvents
{

  private static ContactEvents instance = null;

  /**
   * @return The singleton instance of {@link ContactEvents}
   */
  public static ContactEvents getInstance()
  {
    // Only the first call creates the instance; later calls return the stored object.
    if (ContactEvents.instance == null)
    {
      ContactEvents.instance = new ContactEvents();
    }
    return ContactEvents.instance;
  }

  private ContactEvents()
  {
  }

  /**
   * buddyChat and groupChat are distinct centers, as are buddyInfo and groupInfo, so a screen
   * handling both kinds of contact registers on each of the pair.
   */
  private NotificationCenter buddyChat;

  public final NotificationCenter getBuddyChat()
  {
    if (this.buddyChat == null)
    {
      this.buddyChat = new NotificationCenter("__onBuddyChat");
    }
    return this.buddyChat;
  }

  private NotificationCenter buddyInfo;

  public final NotificationCenter getBuddyInfo()
  {
    if (this.buddyInfo == null)
    {
      this.buddyInfo = new NotificationCenter("__onBuddyInfo");
    }
    return this.buddyInfo;
  }

  private NotificationCenter groupChat;

  public final NotificationCenter getGroupChat()
  {
    if (this.groupChat == null)
    {
      this.groupChat = new NotificationCenter("__onGroupChat");
    }
    return this.groupChat;
  }

  private NotificationCenter groupInfo;

  public final NotificationCenter getGroupInfo()
  {
    if (this.groupInfo == null)
    {
      this.groupInfo = new NotificationCenter("__onGroupInfo");
    }
    return this.groupInfo;
  }
  
  private NotificationCenter indexSelected;
  
  public final NotificationCenter getIndexSelected()
  {
    if (this.indexSelected == null)
    {
      this.indexSelected = new NotificationCenter("__onIndexSelected");
    }
    return this.indexSelected;
  }

  private NotificationCenter fbSharingInit;

  public final NotificationCenter getFbSharingInit()
  {
    if (this.fbSharingInit == null)
    {
      this.fbSharingInit = new NotificationCenter("__onFBSharingInit");
    }
    return this.fbSharingInit;
  }

  private NotificationCenter indexSelectedRepeat;
  public final NotificationCenter getIndexSelectedRepeat()
  {
    if (this.indexSelectedRepeat == null)
    {
      this.indexSelectedRepeat = new NotificationCenter("__onIndexSelected");
    }
    return this.indexSelectedRepeat;
  }
  
  private NotificationCenter longPressMenuItemSelected;
  
  /**
   * Distinct from the PostEvents long-press center; menu picks posted here do not reach listeners
   * there.
   */
  public final NotificationCenter getLongPressMenuItemSelected()
  {
    if (this.longPressMenuItemSelected == null)
    {
      this.longPressMenuItemSelected = new NotificationCenter("__onLongPressMenuItemSelected");
    }
    return this.longPressMenuItemSelected;
  }
}
