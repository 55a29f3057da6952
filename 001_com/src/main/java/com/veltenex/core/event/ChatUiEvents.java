/*
 * Gives chat list and chat input UI code one shared set of notification centers for unread counts,
 * sticker insertion, friend request popups, URL opening and rich content clicks. getInstance
 * returns the single instance, and each getter creates its center on first use and returns that
 * same center afterward.
 */
package com.veltenex.core.event;

import com.veltenex.event.NotificationCenter;

public final class ChatUiEvents
{

  private static ChatUiEvents instance = null;

  /**
   * @return The singleton instance of {@link ChatUiEvents}
   */
  public static ChatUiEvents getInstance()
  {
    if (ChatUiEvents.instance == null)
    {
      ChatUiEvents.instance = new ChatUiEvents();
    }
    return ChatUiEvents.instance;
  }

  private ChatUiEvents()
  {
  }

  /**
   * Separate from gameMessageCenterUnreadChanged; a view that shows both counts must listen on
   * both centers.
   */
  private NotificationCenter unreadChanged;

  public final NotificationCenter getUnreadChanged()
  {
    if (this.unreadChanged == null)
    {
      this.unreadChanged = new NotificationCenter("__onUnreadChanged");
    }
    return this.unreadChanged;
  }

  private NotificationCenter gameMessageCenterUnreadChanged;

  public final NotificationCenter getGameMessageCenterUnreadChanged()
  {
    if (this.gameMessageCenterUnreadChanged == null)
    {
      this.gameMessageCenterUnreadChanged = new NotificationCenter("__onGameMessageCenterUnreadChanged");
    }
    return this.gameMessageCenterUnreadChanged;
  }

  private NotificationCenter insertSticker;

  public final NotificationCenter getInsertSticker()
  {
    if (this.insertSticker == null)
    {
      this.insertSticker = new NotificationCenter("__onInsertSticker");
    }
    return this.insertSticker;
  }

  private NotificationCenter friendRequestPopup;

  public final NotificationCenter getFriendRequestPopup()
  {
    if (this.friendRequestPopup == null)
    {
      this.friendRequestPopup = new NotificationCenter("__onFriendRequestPopup");
    }
    return this.friendRequestPopup;
  }

  private NotificationCenter openUrl;

  public final NotificationCenter getOpenUrl()
  {
    if (this.openUrl == null)
    {
      this.openUrl = new NotificationCenter("__onOpenURL");
    }
    return this.openUrl;
  }

  private NotificationCenter richContentClicked;

  public final NotificationCenter getRichContentClicked()
  {
    if (this.richContentClicked == null)
    {
      // Its event name lacks the double underscore prefix that the other names in this class use;
      // the center is still created and cached the same way.
      this.richContentClicked = new NotificationCenter("onRichContentClicked");
    }
    return this.richContentClicked;
  }
}
