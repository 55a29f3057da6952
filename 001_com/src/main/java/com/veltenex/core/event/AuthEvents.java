/*
 * Holds one notification center per authentication and account event, reached through a single
 * shared AuthEvents from getInstance. Each getter builds its center on the first call and returns
 * that same object on every later call, so a poster and a listener that use the same getter meet
 * on one center. Some getters are aliases that return another getter's center, so a post through
 * an alias reaches the listeners of the original. A LocationEvents group is also attached as a
 * public field. No getter has to be called before another.
 */
package com.veltenex.core.event;

import com.veltenex.event.NotificationCenter;

/**
 * This class contains all the authentication-related notifications
 * 
 * 
 */
public final class AuthEvents
{

  /**
   * Null until the first getInstance call; from then on it holds the one instance, since the
   * private constructor keeps other code from making more.
   */
  private static AuthEvents instance = null;

  /**
   * @return The singleton instance of {@link AuthEvents}
   */
  public static AuthEvents getInstance()
  {
    // Only the first call takes this branch and creates the object; later calls return the stored
    // instance unchanged.
    if (AuthEvents.instance == null)
    {
      AuthEvents.instance = new AuthEvents();
    }
    return AuthEvents.instance;
  }

  /**
   * Stays null until getAuth runs, as does every center field in this class; read them through
   * their getters rather than directly.
   */
  private NotificationCenter auth;

  public final NotificationCenter getAuth()
  {
    if (this.auth == null)
    {
      // Built once here; the event name given now stays with this center, and getAuth hands back
      // this same object on every later call.
      this.auth = new NotificationCenter("onAuth");
    }
    return this.auth;
  }

  private NotificationCenter starVersionUpdate;

  /**
   * The STAR version update notice
   */
  public final NotificationCenter getStarVersionUpdate()
  {
    if (this.starVersionUpdate == null)
    {
      this.starVersionUpdate = new NotificationCenter("__onStarVersionUpdate");
    }
    return this.starVersionUpdate;
  }

  private NotificationCenter authPending;

  public final NotificationCenter getAuthPending()
  {
    if (this.authPending == null)
    {
      this.authPending = new NotificationCenter("__onAuthPending");
    }
    return this.authPending;
  }

  private NotificationCenter verificationRequired;

  public final NotificationCenter getVerificationRequired()
  {
    if (this.verificationRequired == null)
    {
      this.verificationRequired = new NotificationCenter("__onVerificationRequired");
    }
    return this.verificationRequired;
  }

  private NotificationCenter acceptDeletedUser;

  public final NotificationCenter getAcceptDeletedUser()
  {
    if (this.acceptDeletedUser == null)
    {
      this.acceptDeletedUser = new NotificationCenter("__onAcceptDeletedUser");
    }
    return this.acceptDeletedUser;
  }

  private NotificationCenter authError;

  public final NotificationCenter getAuthError()
  {
    if (this.authError == null)
    {
      this.authError = new NotificationCenter("__onAuthError");
    }
    return this.authError;
  }

  /**
   * Backs three getters: getChatSettingsChanged and the aliases getRecentChatUpdated and
   * getRecentUpdated all return this one center, so a post through any of them reaches listeners
   * added through any other.
   */
  private NotificationCenter chatSettingsChanged;

  public final NotificationCenter getChatSettingsChanged()
  {
    if (this.chatSettingsChanged == null)
    {
      this.chatSettingsChanged = new NotificationCenter("__onChatSettingsChanged");
    }
    return this.chatSettingsChanged;
  }

  private NotificationCenter requestAck;

  public final NotificationCenter getRequestAck()
  {
    if (this.requestAck == null)
    {
      this.requestAck = new NotificationCenter("__onRequestAck");
    }
    return this.requestAck;
  }

  private NotificationCenter requestAckError;

  public final NotificationCenter getRequestAckError()
  {
    if (this.requestAckError == null)
    {
      this.requestAckError = new NotificationCenter("__onRequestAckError");
    }
    return this.requestAckError;
  }

  private NotificationCenter buddySendTalkInvitation;

  public final NotificationCenter getBuddySendTalkInvitation()
  {
    if (this.buddySendTalkInvitation == null)
    {
      this.buddySendTalkInvitation = new NotificationCenter("onBuddySendTalkInvitation");
    }
    return this.buddySendTalkInvitation;
  }

  private NotificationCenter buddyInvitationAccepting;

  public final NotificationCenter getBuddyInvitationAccepting()
  {
    if (this.buddyInvitationAccepting == null)
    {
      this.buddyInvitationAccepting = new NotificationCenter("onBuddyInvitationAccepting");
    }
    return this.buddyInvitationAccepting;
  }

  private NotificationCenter paRecommendedListArrival;

  public final NotificationCenter getPaRecommendedListArrival()
  {
    if (this.paRecommendedListArrival == null)
    {
      this.paRecommendedListArrival = new NotificationCenter("onPARecommendedListArrival");
    }
    return this.paRecommendedListArrival;
  }

  private NotificationCenter buzzImagePostFilter;

  public final NotificationCenter getBuzzImagePostFilter()
  {
    if (this.buzzImagePostFilter == null)
    {
      this.buzzImagePostFilter = new NotificationCenter("onBuzzImagePostFilter");
    }
    return this.buzzImagePostFilter;
  }

  private NotificationCenter flipNewBatchReceived;

  public final NotificationCenter getFlipNewBatchReceived()
  {
    if (this.flipNewBatchReceived == null)
    {
      this.flipNewBatchReceived = new NotificationCenter("onFlipNewBatchReceived");
    }
    return this.flipNewBatchReceived;
  }
  
  private NotificationCenter blankEvent;

  /**
   * Event with an empty name
   */
  public final NotificationCenter getBlankEvent()
  {
    if (this.blankEvent == null)
    {
      this.blankEvent = new NotificationCenter("");
    }
    return this.blankEvent;
  }
  
  private NotificationCenter localeChanged;
  
  /**
   * The device's preferred locale change
   */
  public final NotificationCenter getLocaleChanged()
  {
    if (this.localeChanged == null)
    {
      this.localeChanged = new NotificationCenter("onLocaleChanged");
    }
    return this.localeChanged;
  }

  /**
   * Location related event
   */
  public LocationEvents locationEvents = new LocationEvents();

  /** The location notifications under the name the buddy relate view reads them. */
  public LocationEvents eventHub = locationEvents;

  /** The recent chat list reloads on the chat settings' change; the chat config views fire it so. */
  public final NotificationCenter getRecentChatUpdated()
  {
    // Owns no center: it delegates, which also creates the chat settings center if nothing has
    // asked for it yet.
    return getChatSettingsChanged();
  }

  public final NotificationCenter getRecentUpdated()
  {
    // Same center as getRecentChatUpdated, so callers using either name share listeners.
    return getChatSettingsChanged();
  }

  /**
   * Private, so code outside the class gets the object only through getInstance.
   */
  private AuthEvents()
  {
  }
}
