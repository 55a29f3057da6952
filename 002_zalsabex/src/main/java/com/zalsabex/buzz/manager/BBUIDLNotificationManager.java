package com.zalsabex.buzz.manager;

import com.veltenex.q.NotificationEvent;

/**
 * Lazily created singleton of named events; each event is created on first getter call and reused
 * afterwards.
 */
public class BBUIDLNotificationManager {
    private static BBUIDLNotificationManager __instance = null;
    public static BBUIDLNotificationManager getInstance()
    {
        // The first call creates the instance; there is no locking.
        if(__instance == null)
        {
            __instance = new BBUIDLNotificationManager();
        }
        return __instance;
    }
    private BBUIDLNotificationManager()
    {
        super();
    }
    
    /**
     * Groups the local navigation and post events; it is created together with the manager.
     */
    public BBUIDLNotificationManager$BBLocalNotifyCollection local = new BBUIDLNotificationManager$BBLocalNotifyCollection();
    
    /**
     * Unlike the other backing fields this one is public, so reading it directly gives null until
     * onBuzzImageThumbUpdate() has been called.
     */
    public NotificationEvent __onBuzzImageThumbUpdate;
    public NotificationEvent onBuzzImageThumbUpdate()
    {
        if(this.__onBuzzImageThumbUpdate == null)
        {
            // Each event name is its field name, leading underscores included.
            this.__onBuzzImageThumbUpdate = new NotificationEvent("__onBuzzImageThumbUpdate");
        }
        return this.__onBuzzImageThumbUpdate;
    }
    
    private NotificationEvent __onItemPosting;
    public NotificationEvent onItemPosting()
    {
        if(this.__onItemPosting == null)
        {
            this.__onItemPosting = new NotificationEvent("__onItemPosting");
        }
        return this.__onItemPosting;
    }
    
    private NotificationEvent __onDisplayPostImage;
    public NotificationEvent onDisplayPostImage()
    {
        if(this.__onDisplayPostImage == null)
        {
            this.__onDisplayPostImage = new NotificationEvent("__onDisplayPostImage");
        }
        return this.__onDisplayPostImage;
    }
    
    private NotificationEvent __onRequestFreshBuzz;
    public NotificationEvent onRequestFreshBuzz()
    {
        if(this.__onRequestFreshBuzz == null)
        {
            this.__onRequestFreshBuzz = new NotificationEvent("__onRequestFreshBuzz");
        }
        return this.__onRequestFreshBuzz;
    }
    
    private NotificationEvent __onTopContactList;
    public NotificationEvent onTopContactList()
    {
        if(this.__onTopContactList == null)
        {
            this.__onTopContactList = new NotificationEvent("__onTopContactList");
        }
        return this.__onTopContactList;
    }
    
    private NotificationEvent __onTimelineImageClick;
    public NotificationEvent onTimelineImageClick()
    {
        if(this.__onTimelineImageClick == null)
        {
            this.__onTimelineImageClick = new NotificationEvent("__onTimelineImageClick");
        }
        return this.__onTimelineImageClick;
    }

    private NotificationEvent __onClubNotification;
    public NotificationEvent onClubNotification()
    {
        if(this.__onClubNotification == null)
        {
            this.__onClubNotification = new NotificationEvent("__onClubNotification");
        }
        return this.__onClubNotification;
    }
}
