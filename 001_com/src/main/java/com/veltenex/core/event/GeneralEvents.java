/*
 * Gathers app-wide notification centers that do not belong to one screen: voice note playback and
 * download, chat attachment upload, OAuth, action bar visibility, sticker downloads, profile page
 * actions and niceTimer. getInstance returns the single shared instance, and its constructor is
 * private. Every getter creates its center on the first call and returns that same center
 * afterward.
 */
package com.veltenex.core.event;

import com.veltenex.event.NotificationCenter;

/**
 * This class is a container of all general notifications.
 */
public final class GeneralEvents
{
  /**
   * Set by the first getInstance call and kept for the life of the class.
   */
  private static GeneralEvents instance = null;

  /**
   * @return The singleton instance of {@link GeneralEvents}
   */
  public static GeneralEvents getInstance()
  {
    if (GeneralEvents.instance == null)
    {
      GeneralEvents.instance = new GeneralEvents();
    }
    return GeneralEvents.instance;
  }

  private GeneralEvents()
  {
  }

  /**
   * Every center field below starts null and is assigned once, by its own getter.
   */
  private NotificationCenter niceTimer;

  public final NotificationCenter getNiceTimer()
  {
    if (this.niceTimer == null)
    {
      this.niceTimer = new NotificationCenter("__onNiceTimer");
    }
    return this.niceTimer;
  }

  private NotificationCenter voiceNotePlaying;

  /**
   * voiceNotePlaying, voiceNoteFinished and voiceNoteDownloading are three separate centers, so
   * code that follows the whole playback lifecycle registers on each of them.
   */
  public final NotificationCenter getVoiceNotePlaying()
  {
    if (this.voiceNotePlaying == null)
    {
      this.voiceNotePlaying = new NotificationCenter("__onVoiceNotePlaying");
    }
    return this.voiceNotePlaying;
  }

  private NotificationCenter voiceNoteFinished;

  public final NotificationCenter getVoiceNoteFinished()
  {
    if (this.voiceNoteFinished == null)
    {
      this.voiceNoteFinished = new NotificationCenter("__onVoiceNoteFinished");
    }
    return this.voiceNoteFinished;
  }

  private NotificationCenter chatAttachUploading;

  public final NotificationCenter getChatAttachUploading()
  {
    if (this.chatAttachUploading == null)
    {
      this.chatAttachUploading = new NotificationCenter("__onChatAttachUploading");
    }
    return this.chatAttachUploading;
  }

  private NotificationCenter doOAuth;

  public final NotificationCenter getDoOAuth()
  {
    if (this.doOAuth == null)
    {
      this.doOAuth = new NotificationCenter("__onDoOAuth");
    }
    return this.doOAuth;
  }

  private NotificationCenter voiceNoteDownloading;

  public final NotificationCenter getVoiceNoteDownloading()
  {
    if (this.voiceNoteDownloading == null)
    {
      // Unlike the other event names in this class, this one lacks the double underscore prefix;
      // the getter still caches the center the same way.
      this.voiceNoteDownloading = new NotificationCenter("onVoiceNoteDownloading");
    }
    return this.voiceNoteDownloading;
  }

  private NotificationCenter actionBarVisibilityChanged;

  public final NotificationCenter getActionBarVisibilityChanged()
  {
    if (this.actionBarVisibilityChanged == null)
    {
      this.actionBarVisibilityChanged = new NotificationCenter("__onActionBarVisibilityChanged");
    }
    return this.actionBarVisibilityChanged;
  }

  private NotificationCenter stickerDownloadUpdate;

  /**
   * Update and done are separate centers; listeners for progress updates do not get the completion
   * post unless they also register on getStickerDownloadDone.
   */
  public final NotificationCenter getStickerDownloadUpdate()
  {
    if (this.stickerDownloadUpdate == null)
    {
      this.stickerDownloadUpdate = new NotificationCenter("__onStickerDownloadUpdate");
    }
    return this.stickerDownloadUpdate;
  }
  
  private NotificationCenter stickerDownloadDone;

  public final NotificationCenter getStickerDownloadDone()
  {
    if (this.stickerDownloadDone == null)
    {
      this.stickerDownloadDone = new NotificationCenter("__onStickerDownloadDone");
    }
    return this.stickerDownloadDone;
  }
  
  private NotificationCenter profileScrollChanged;

  public final NotificationCenter getProfileScrollChanged()
  {
    if (this.profileScrollChanged == null)
    {
      this.profileScrollChanged = new NotificationCenter("__onProfileScrollChanged");
    }
    return this.profileScrollChanged;
  }
  
  private NotificationCenter profileAddBuddy;

  /**
   * profileAddBuddy and profileAcceptBuddy are separate centers, so a handler for both must
   * register on both.
   */
  public final NotificationCenter getProfileAddBuddy()
  {
    if (this.profileAddBuddy == null)
    {
      this.profileAddBuddy = new NotificationCenter("__onProfileAddBuddy");
    }
    return this.profileAddBuddy;
  }
  
  private NotificationCenter profileAcceptBuddy;

  public final NotificationCenter getProfileAcceptBuddy()
  {
    if (this.profileAcceptBuddy == null)
    {
      this.profileAcceptBuddy = new NotificationCenter("__onProfileAcceptBuddy");
    }
    return this.profileAcceptBuddy;
  }
  
  private NotificationCenter profileFooterChangeVisibility;

  public final NotificationCenter getProfileFooterChangeVisibility()
  {
    if (this.profileFooterChangeVisibility == null)
    {
      this.profileFooterChangeVisibility = new NotificationCenter("__onProfileFooterChangeVisibility");
    }
    return this.profileFooterChangeVisibility;
  }
  
  private NotificationCenter aliasEdited;

  public final NotificationCenter getAliasEdited()
  {
    if (this.aliasEdited == null)
    {
      this.aliasEdited = new NotificationCenter("__onAliasEdited");
    }
    return this.aliasEdited;
  }
  
  private NotificationCenter profileFBDataUploadFinish;

  public final NotificationCenter getProfileFBDataUploadFinish()
  {
    if (this.profileFBDataUploadFinish == null)
    {
      this.profileFBDataUploadFinish = new NotificationCenter("__onProfileFBDataUploadFinish");
    }
    return this.profileFBDataUploadFinish;
  }
}
