/*
 * Provides one shared hub of UI notification channels: a lazily created instance, a local
 * collection built together with it, and its own channels. Each of its own channels is a
 * NotificationCenter created on first use and then reused. Code reaches a channel through
 * getInstance() followed by the channel method, or through local for the collection's channels.
 */
package com.zalsabex.buzz.manager;

import com.veltenex.event.NotificationCenter;

public class BBUIDLNotificationManager {
    private static BBUIDLNotificationManager __instance = null;
    /**
     * The instance is created on the first call rather than at class load, unlike the eagerly
     * built queue and recent manager singletons.
     */
    public static BBUIDLNotificationManager getInstance()
    {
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
     * Built when the manager is built, so local is never null once getInstance has returned.
     */
    public BBUIDLNotificationManager$BBLocalNotifyCollection local = new BBUIDLNotificationManager$BBLocalNotifyCollection();
    
    /**
     * This field is public, so code that reads it directly sees null until onBuzzImageThumbUpdate
     * has been called once.
     */
    public NotificationCenter __onBuzzImageThumbUpdate;
    public NotificationCenter onBuzzImageThumbUpdate()
    {
        if(this.__onBuzzImageThumbUpdate == null)
        {
            this.__onBuzzImageThumbUpdate = new NotificationCenter("__onBuzzImageThumbUpdate");
        }
        return this.__onBuzzImageThumbUpdate;
    }
    
    private NotificationCenter __onItemPosting;
    public NotificationCenter onItemPosting()
    {
        if(this.__onItemPosting == null)
        {
            this.__onItemPosting = new NotificationCenter("__onItemPosting");
        }
        return this.__onItemPosting;
    }
    
    private NotificationCenter __onDisplayPostImage;
    public NotificationCenter onDisplayPostImage()
    {
        if(this.__onDisplayPostImage == null)
        {
            this.__onDisplayPostImage = new NotificationCenter("__onDisplayPostImage");
        }
        return this.__onDisplayPostImage;
    }
    
    private NotificationCenter __onRequestFreshBuzz;
    public NotificationCenter onRequestFreshBuzz()
    {
        if(this.__onRequestFreshBuzz == null)
        {
            this.__onRequestFreshBuzz = new NotificationCenter("__onRequestFreshBuzz");
        }
        return this.__onRequestFreshBuzz;
    }
    
    private NotificationCenter __onTopContactList;
    public NotificationCenter onTopContactList()
    {
        if(this.__onTopContactList == null)
        {
            this.__onTopContactList = new NotificationCenter("__onTopContactList");
        }
        return this.__onTopContactList;
    }
    
    private NotificationCenter __onTimelineImageClick;
    public NotificationCenter onTimelineImageClick()
    {
        if(this.__onTimelineImageClick == null)
        {
            this.__onTimelineImageClick = new NotificationCenter("__onTimelineImageClick");
        }
        return this.__onTimelineImageClick;
    }

    private NotificationCenter __onClubNotification;
    public NotificationCenter onClubNotification()
    {
        // As with every channel here, the name passed to NotificationCenter repeats the field
        // name.
        if(this.__onClubNotification == null)
        {
            this.__onClubNotification = new NotificationCenter("__onClubNotification");
        }
        return this.__onClubNotification;
    }
}
