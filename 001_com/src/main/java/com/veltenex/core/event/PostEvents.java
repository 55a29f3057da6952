/*
 * Holds the notification centers for post navigation, comments, deletion, long-press menus, failed
 * posts and user or photo taps. Each center is created by its getter on the first call and reused
 * afterward. The alias getters at the end create nothing of their own. They return the user click,
 * navigate-to-item or long-press center, so a post through an alias reaches listeners registered
 * under the original name. The class has a default constructor, and BuzzEvents keeps one instance
 * as its navigationEvents.
 */
package com.veltenex.core.event;

import com.veltenex.event.NotificationCenter;

/**
 * This class encloses all notifications relative to posting and screen
 * navigations
 * 
 * 
 */
public final class PostEvents
{

  private NotificationCenter navigateToItem;

  public final NotificationCenter getNavigateToItem()
  {
    if (this.navigateToItem == null)
    {
      this.navigateToItem = new NotificationCenter("__onNavigateToItem");
    }
    return this.navigateToItem;
  }

  private NotificationCenter navigateToTimeLine;

  public final NotificationCenter getNavigateToTimeLine()
  {
    if (this.navigateToTimeLine == null)
    {
      this.navigateToTimeLine = new NotificationCenter("__onNavigateToTimeLine");
    }
    return this.navigateToTimeLine;
  }

  private NotificationCenter postComment;

  public final NotificationCenter getPostComment()
  {
    if (this.postComment == null)
    {
      this.postComment = new NotificationCenter("__onPostComment");
    }
    return this.postComment;
  }

  private NotificationCenter replyComment;

  public final NotificationCenter getReplyComment()
  {
    if (this.replyComment == null)
    {
      this.replyComment = new NotificationCenter("__onReplyComment");
    }
    return this.replyComment;
  }

  private NotificationCenter deletingPost;

  /**
   * deletingPost and deleteMessage are separate centers; a listener on one does not hear posts on
   * the other.
   */
  public final NotificationCenter getDeletingPost()
  {
    if (this.deletingPost == null)
    {
      this.deletingPost = new NotificationCenter("__onDeletingPost");
    }
    return this.deletingPost;
  }

  private NotificationCenter deleteMessage;

  public final NotificationCenter getDeleteMessage()
  {
    if (this.deleteMessage == null)
    {
      this.deleteMessage = new NotificationCenter("__onDeleteMessage");
    }
    return this.deleteMessage;
  }

  private NotificationCenter longPressMenu;

  /**
   * Shared by getLongPressMenu, textLongPressEvent and getActionEvent; all three return this one
   * center.
   */
  public final NotificationCenter getLongPressMenu()
  {
    if (this.longPressMenu == null)
    {
      this.longPressMenu = new NotificationCenter("__onLongPressMenu");
    }
    return this.longPressMenu;
  }

  private NotificationCenter failedPostDetected;

  public final NotificationCenter getFailedPostDetected()
  {
    if (this.failedPostDetected == null)
    {
      this.failedPostDetected = new NotificationCenter("__onFailedPostDetected");
    }
    return this.failedPostDetected;
  }

  /**
   * Reached through userClickEvent and through its two aliases, getUserEvent and userProfileEvent.
   */
  private NotificationCenter userClick;

  /** A user's name or avatar was tapped; the data is the user id. */
  public final NotificationCenter userClickEvent()
  {
    if (this.userClick == null)
    {
      this.userClick = new NotificationCenter("__onUserClick");
    }
    return this.userClick;
  }

  private NotificationCenter photoClick;

  /** A profile photo was tapped; the data is the photo id. */
  public final NotificationCenter getPhotoClickEvent()
  {
    if (this.photoClick == null)
    {
      this.photoClick = new NotificationCenter("__onPhotoClick");
    }
    return this.photoClick;
  }

  // The names under which the buzz cells and text controls fire the centers above.

  public final NotificationCenter getUserEvent()
  {
    // Delegates, so calling an alias first still creates the underlying center.
    return userClickEvent();
  }

  public final NotificationCenter userProfileEvent()
  {
    return userClickEvent();
  }

  public final NotificationCenter itemClickEvent()
  {
    // Item clicks reuse the navigate-to-item center, so a listener there runs for both kinds of
    // post.
    return getNavigateToItem();
  }

  public final NotificationCenter textLongPressEvent()
  {
    return getLongPressMenu();
  }

  public final NotificationCenter getActionEvent()
  {
    // Same center as textLongPressEvent.
    return getLongPressMenu();
  }
}
