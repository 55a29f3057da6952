/*
 * Collects the chat screen's notification centers into one shared object from getInstance, adding
 * to the event set it inherits from the bus ChatEvents class. Each center is created on its
 * getter's first call, and that same object is returned on every later call, so posters and
 * listeners meet by calling the same getter. getHistoryCleared owns no center and reuses the chat
 * change center instead. The instance also owns one PhoneCallEvents, one VideoCallEvents and one
 * BatchEvents group, created along with it, so every holder of the singleton shares them.
 */
package com.veltenex.core.event;

import com.veltenex.event.NotificationCenter;

/**
 * This class encloses all the notificactions related to chat screen and
 * counterpart (ie. PhoneCallEvents)
 * 
 * 
 */
public final class ChatEvents extends com.veltenex.event.bus.ChatEvents
{

  /**
   * Holds the single instance after the first getInstance call and keeps it from then on.
   */
  private static ChatEvents instance = null;

  /**
   * @return The singleton instance of {@link ChatEvents}
   */
  public static ChatEvents getInstance()
  {
    // The first call builds the object, which also runs the field initializers that create the
    // phone, video and batch groups; later calls return it unchanged.
    if (ChatEvents.instance == null)
    {
      ChatEvents.instance = new ChatEvents();
    }
    return ChatEvents.instance;
  }

  /**
   * Private, so the object comes only from getInstance; the call and batch groups are created as
   * part of this construction.
   */
  private ChatEvents()
  {
  }

  /**
   * Like every center field here, null until its getter runs and never reset afterward.
   */
  private NotificationCenter switchMenu;

  public final NotificationCenter getSwitchMenu()
  {
    // Only the first call allocates; after that the stored center comes back, so every caller of
    // getSwitchMenu holds the same object.
    if (this.switchMenu == null)
    {
      this.switchMenu = new NotificationCenter("onSwitchMenu");
    }
    return this.switchMenu;
  }

  /**
   * Separate from the switchMenu center; a post on one is not seen by listeners of the other.
   */
  private NotificationCenter switchView;

  public final NotificationCenter getSwitchView()
  {
    if (this.switchView == null)
    {
      this.switchView = new NotificationCenter("__onSwitchView");
    }
    return this.switchView;
  }

  /**
   * Separate from the center of getChatServerAckNotCurrent; a handler that must react in both
   * cases registers on both.
   */
  private NotificationCenter chatServerAck;

  public final NotificationCenter getChatServerAck()
  {
    if (this.chatServerAck == null)
    {
      this.chatServerAck = new NotificationCenter("onChatServerAck");
    }
    return this.chatServerAck;
  }

  private NotificationCenter chatRemoteAck;

  public final NotificationCenter getChatRemoteAck()
  {
    if (this.chatRemoteAck == null)
    {
      this.chatRemoteAck = new NotificationCenter("onChatRemoteAck");
    }
    return this.chatRemoteAck;
  }

  /**
   * Each NotCurrent center is its own object, apart from the arrival, server ack and remote ack
   * centers that lack the suffix.
   */
  private NotificationCenter chatArrivalNotCurrent;

  public final NotificationCenter getChatArrivalNotCurrent()
  {
    if (this.chatArrivalNotCurrent == null)
    {
      this.chatArrivalNotCurrent = new NotificationCenter(
          "onChatArrivalNotCurrent");
    }
    return this.chatArrivalNotCurrent;
  }

  private NotificationCenter chatServerAckNotCurrent;

  public final NotificationCenter getChatServerAckNotCurrent()
  {
    if (this.chatServerAckNotCurrent == null)
    {
      this.chatServerAckNotCurrent = new NotificationCenter(
          "onChatServerAckNotCurrent");
    }
    return this.chatServerAckNotCurrent;
  }

  private NotificationCenter chatRemoteAckNotCurrent;

  public final NotificationCenter getChatRemoteAckNotCurrent()
  {
    if (this.chatRemoteAckNotCurrent == null)
    {
      this.chatRemoteAckNotCurrent = new NotificationCenter(
          "onChatRemoteAckNotCurrent");
    }
    return this.chatRemoteAckNotCurrent;
  }

  private NotificationCenter chatMsgStateChanged;

  public final NotificationCenter getChatMsgStateChanged()
  {
    if (this.chatMsgStateChanged == null)
    {
      this.chatMsgStateChanged = new NotificationCenter("__onChatMsgStateChanged");
    }
    return this.chatMsgStateChanged;
  }

  private NotificationCenter displayImage;

  public final NotificationCenter getDisplayImage()
  {
    if (this.displayImage == null)
    {
      this.displayImage = new NotificationCenter("__onDisplayImage");
    }
    return this.displayImage;
  }

  /**
   * Whisper images have their own center, apart from displayImage, so a listener for ordinary
   * image display is not called for whisper posts.
   */
  private NotificationCenter displayWhisperImage;

  public final NotificationCenter getDisplayWhisperImage()
  {
    if (this.displayWhisperImage == null)
    {
      this.displayWhisperImage = new NotificationCenter("__onDisplayWhisperImage");
    }
    return this.displayWhisperImage;
  }

  private NotificationCenter chatHistoryLoadMore;

  public final NotificationCenter getChatHistoryLoadMore()
  {
    if (this.chatHistoryLoadMore == null)
    {
      this.chatHistoryLoadMore = new NotificationCenter("__onChatHistoryLoadMore");
    }
    return this.chatHistoryLoadMore;
  }

  private NotificationCenter tcpStateChanged;

  public final NotificationCenter getTcpStateChanged()
  {
    if (this.tcpStateChanged == null)
    {
      this.tcpStateChanged = new NotificationCenter("__onTcpStateChanged");
    }
    return this.tcpStateChanged;
  }

  /**
   * Shared by getChatChanged and getHistoryCleared: a history clear is posted on this same center,
   * so chat change listeners also run for it and cannot tell the two apart by the center alone.
   */
  private NotificationCenter chatChanged;

  public final NotificationCenter getChatChanged()
  {
    if (this.chatChanged == null)
    {
      this.chatChanged = new NotificationCenter("__onChatChanged");
    }
    return this.chatChanged;
  }

  /** A chat's history was cleared; fired on the chat change, as the group chat's clear does. */
  public final NotificationCenter getHistoryCleared()
  {
    // Delegating also creates the chat change center on demand, so this works even before anyone
    // has called getChatChanged.
    return getChatChanged();
  }

  private NotificationCenter gameMessageCenterMessageChanged;

  public final NotificationCenter getGameMessageCenterMessageChanged()
  {
    if (this.gameMessageCenterMessageChanged == null)
    {
      this.gameMessageCenterMessageChanged = new NotificationCenter("__onGameMessageCenterMessageChanged");
    }
    return this.gameMessageCenterMessageChanged;
  }

  private NotificationCenter updateVideoSpeed;

  public final NotificationCenter getUpdateVideoSpeed()
  {
    if (this.updateVideoSpeed == null)
    {
      this.updateVideoSpeed = new NotificationCenter("__onUpdateVideoSpeed");
    }
    return this.updateVideoSpeed;
  }

  private NotificationCenter systemNotificationChanged;

  public final NotificationCenter getSystemNotificationChanged()
  {
    if (this.systemNotificationChanged == null)
    {
      this.systemNotificationChanged = new NotificationCenter(
          "__onSystemNotificationChanged");
    }
    return this.systemNotificationChanged;
  }

  private NotificationCenter keywordArrival;

  public final NotificationCenter getKeywordArrival()
  {
    if (this.keywordArrival == null)
    {
      this.keywordArrival = new NotificationCenter("__onKeywordArrival");
    }
    return this.keywordArrival;
  }

  private NotificationCenter postShareDone;

  public final NotificationCenter getPostShareDone()
  {
    if (this.postShareDone == null)
    {
      this.postShareDone = new NotificationCenter("__onPostShareDone");
    }
    return this.postShareDone;
  }

  /**
   * A popup request and a click on the popup travel on two distinct centers, so a listener needs
   * the one matching its step.
   */
  private NotificationCenter incomingMsgPopupRequired;

  public final NotificationCenter getIncomingMsgPopupRequired()
  {
    if (this.incomingMsgPopupRequired == null)
    {
      this.incomingMsgPopupRequired = new NotificationCenter(
          "onIncomingMsgPopupRequired");
    }
    return this.incomingMsgPopupRequired;
  }

  private NotificationCenter incomingMsgPopupClicked;

  public final NotificationCenter getIncomingMsgPopupClicked()
  {
    if (this.incomingMsgPopupClicked == null)
    {
      this.incomingMsgPopupClicked = new NotificationCenter(
          "onIncomingMsgPopupClicked");
    }
    return this.incomingMsgPopupClicked;
  }

  private NotificationCenter inVisibleChanged;

  public final NotificationCenter getInVisibleChanged()
  {
    if (this.inVisibleChanged == null)
    {
      this.inVisibleChanged = new NotificationCenter("onInVisibleChanged");
    }
    return this.inVisibleChanged;
  }

  private NotificationCenter resendImage;

  public final NotificationCenter getResendImage()
  {
    if (this.resendImage == null)
    {
      this.resendImage = new NotificationCenter("onResendImage");
    }
    return this.resendImage;
  }

  /**
   * Not connected to the LocationEvents group that AuthEvents carries; this center is separate
   * from those.
   */
  private NotificationCenter displayLocationItem;

  public final NotificationCenter getDisplayLocationItem()
  {
    if (this.displayLocationItem == null)
    {
      this.displayLocationItem = new NotificationCenter("__onDisplayLocationItem");
    }
    return this.displayLocationItem;
  }

  private NotificationCenter voiceNotePlay;

  public final NotificationCenter getVoiceNotePlay()
  {
    if (this.voiceNotePlay == null)
    {
      this.voiceNotePlay = new NotificationCenter("__onVoiceNotePlay");
    }
    return this.voiceNotePlay;
  }

  /**
   * Distinct from voiceNotePlay's center; posts on the chat voice note center do not reach buzz
   * voice note listeners, nor the other way round.
   */
  private NotificationCenter buzzVoiceNotePlay;

  public final NotificationCenter getBuzzVoiceNotePlay()
  {
    if (this.buzzVoiceNotePlay == null)
    {
      this.buzzVoiceNotePlay = new NotificationCenter("__onBuzzVoiceNotePlay");
    }
    return this.buzzVoiceNotePlay;
  }

  private NotificationCenter pasteCommand;

  public final NotificationCenter getPasteCommand()
  {
    if (this.pasteCommand == null)
    {
      this.pasteCommand = new NotificationCenter("__onPasteCommand");
    }
    return this.pasteCommand;
  }

  /**
   * forwardComplete and forwardCommand are separate centers, so listeners for the completion do
   * not receive command posts.
   */
  private NotificationCenter forwardComplete;

  public final NotificationCenter getForwardComplete()
  {
    if (this.forwardComplete == null)
    {
      this.forwardComplete = new NotificationCenter("__onForwardComplete");
    }
    return this.forwardComplete;
  }

  private NotificationCenter forwardCommand;

  public final NotificationCenter getForwardCommand()
  {
    if (this.forwardCommand == null)
    {
      this.forwardCommand = new NotificationCenter("__onForwardCommand");
    }
    return this.forwardCommand;
  }

  private NotificationCenter forwardCommandRepeat;

  public final NotificationCenter getForwardCommandRepeat()
  {
    if (this.forwardCommandRepeat == null)
    {
      this.forwardCommandRepeat = new NotificationCenter("__onForwardCommand");
    }
    return this.forwardCommandRepeat;
  }

  /**
   * The post-to-buzz centers for text, images, content sharing, game URLs, game images and forums
   * are all distinct; a poster picks the one matching what it shares, and a listener that wants
   * every kind registers on each.
   */
  private NotificationCenter postTextToBuzz;

  public final NotificationCenter getPostTextToBuzz()
  {
    if (this.postTextToBuzz == null)
    {
      this.postTextToBuzz = new NotificationCenter("__onPostTextToBuzz");
    }
    return this.postTextToBuzz;
  }

  private NotificationCenter postImageToBuzz;

  public final NotificationCenter getPostImageToBuzz()
  {
    if (this.postImageToBuzz == null)
    {
      this.postImageToBuzz = new NotificationCenter("__onPostImageToBuzz");
    }
    return this.postImageToBuzz;
  }

  private NotificationCenter postContentSharingToBuzz;

  public final NotificationCenter getPostContentSharingToBuzz()
  {
    if (this.postContentSharingToBuzz == null)
    {
      this.postContentSharingToBuzz = new NotificationCenter(
          "__onPostContentSharingToBuzz");
    }
    return this.postContentSharingToBuzz;
  }

  private NotificationCenter postGameUrlSharingToBuzz;

  public final NotificationCenter getPostGameUrlSharingToBuzz()
  {
    if (this.postGameUrlSharingToBuzz == null)
    {
      this.postGameUrlSharingToBuzz = new NotificationCenter(
          "__onPostGameUrlSharingToBuzz");
    }
    return this.postGameUrlSharingToBuzz;
  }

  private NotificationCenter postGameImageToBuzz;

  public final NotificationCenter getPostGameImageToBuzz()
  {
    if (this.postGameImageToBuzz == null)
    {
      this.postGameImageToBuzz = new NotificationCenter(
          "__onPostGameImageToBuzz");
    }
    return this.postGameImageToBuzz;
  }

  private NotificationCenter postForumToBuzz;

  public final NotificationCenter getPostForumToBuzz()
  {
    if (this.postForumToBuzz == null)
    {
      this.postForumToBuzz = new NotificationCenter("__onPostForumToBuzz");
    }
    return this.postForumToBuzz;
  }
  
  /**
   * A center of its own, apart from displayImage and from the buzz screen's display post image
   * center.
   */
  private NotificationCenter showFullImage;
  
  public final NotificationCenter getShowFullImage()
  {
    if (this.showFullImage == null)
    {
      this.showFullImage = new NotificationCenter("__onShowFullImage");
    }
    return this.showFullImage;
  }

  private NotificationCenter selectImage;

  public final NotificationCenter getSelectImage()
  {
    if (this.selectImage == null)
    {
      this.selectImage = new NotificationCenter("__onSelectImage");
    }
    return this.selectImage;
  }
  
  /**
   * Sticker picks use a center separate from selectImage, so an image picker listener does not
   * receive them.
   */
  private NotificationCenter selectStickerImage;
  
  public final NotificationCenter getSelectStickerImage()
  {
    if (this.selectStickerImage == null)
    {
      this.selectStickerImage = new NotificationCenter("__onSelectStickerImage");
    }
    return this.selectStickerImage;
  }

  private NotificationCenter urlInfoObtained;

  public final NotificationCenter getUrlInfoObtained()
  {
    if (this.urlInfoObtained == null)
    {
      this.urlInfoObtained = new NotificationCenter("__onUrlInfoObtained");
    }
    return this.urlInfoObtained;
  }

  private NotificationCenter selectAlbum;

  public final NotificationCenter getSelectAlbum()
  {
    if (this.selectAlbum == null)
    {
      this.selectAlbum = new NotificationCenter("__onSelectAlbum");
    }
    return this.selectAlbum;
  }
  
  private NotificationCenter selectOption;

  public final NotificationCenter getSelectOption()
  {
    if (this.selectOption == null)
    {
      this.selectOption = new NotificationCenter("__onSelectOption");
    }
    return this.selectOption;
  }
  
  private NotificationCenter tagUserSelect;

  public final NotificationCenter getTagUserSelect()
  {
    if (this.tagUserSelect == null)
    {
      this.tagUserSelect = new NotificationCenter("__onTagUserSelect");
    }
    return this.tagUserSelect;
  }

  /**
   * Built once per ChatEvents; since getInstance keeps a single object, code reaching call events
   * through getInstance().phoneCallEvents shares one group.
   */
  public PhoneCallEvents phoneCallEvents = new PhoneCallEvents();
  /**
   * Public and not final, so replacing it would send later readers to new centers while listeners
   * already registered stay on the old ones.
   */
  public VideoCallEvents videoCallEvents = new VideoCallEvents();
  /**
   * Holds the BatchEvents group, which has no getInstance of its own; code reaches its centers as
   * getInstance().batchEvents.
   */
  public BatchEvents batchEvents = new BatchEvents();
}
