package com.zalsabex.buzz.manager;

import com.veltenex.q.NotificationEvent;

/**
 * Local events, each created on the first getter call and then kept for the collection's lifetime,
 * so listeners stay attached to one instance. There is no locking.
 */
public class BBUIDLNotificationManager$BBLocalNotifyCollection
    {
        private NotificationEvent __onNavigateToItem;
        /**
         * Every getter below follows this pattern: create the event if it is null, then return the
         * stored one.
         */
        public NotificationEvent onNavigateToItem()
        {
            if(this.__onNavigateToItem == null)
            {
                this.__onNavigateToItem = new NotificationEvent("__onNavigateToItem");
            }
            return this.__onNavigateToItem;
        }
        
        private NotificationEvent __onNavigateToTimeLine;
        public NotificationEvent onNavigateToTimeLine()
        {
            if(this.__onNavigateToTimeLine == null)
            {
                this.__onNavigateToTimeLine = new NotificationEvent("__onNavigateToTimeLine");
            }
            return this.__onNavigateToTimeLine;
        }
        
        private NotificationEvent __onPostComment;
        public NotificationEvent onPostComment()
        {
            if(this.__onPostComment == null)
            {
                this.__onPostComment = new NotificationEvent("__onPostComment");
            }
            return this.__onPostComment;
        }
        
        private NotificationEvent __onReplyComment;
        public NotificationEvent onReplyComment()
        {
            if(this.__onReplyComment == null)
            {
                this.__onReplyComment = new NotificationEvent("__onReplyComment");
            }
            return this.__onReplyComment;
        }

        private NotificationEvent __onDeletingPost;
        public NotificationEvent onDeletingPost()
        {
            if(this.__onDeletingPost == null)
            {
                this.__onDeletingPost = new NotificationEvent("__onDeletingPost");
            }
            return this.__onDeletingPost;
        }

        private NotificationEvent __onDeleteMessage;
        public NotificationEvent onDeleteMessage()
        {
            if(this.__onDeleteMessage == null)
            {
                this.__onDeleteMessage = new NotificationEvent("__onDeleteMessage");
            }
            return this.__onDeleteMessage;
        }

        private NotificationEvent __onLongPressMenu;
        public NotificationEvent onLongPressMenu()
        {
            if(this.__onLongPressMenu == null)
            {
                this.__onLongPressMenu = new NotificationEvent("__onLongPressMenu");
            }
            return this.__onLongPressMenu;
        }

        /**
         * The field says Detected while the getter and event say onFailedPostUpdated.
         * BBBuzzSendingQueue fires this event with the list of failed item ids.
         */
        private NotificationEvent __onFailedPostDetected;
        public NotificationEvent onFailedPostUpdated()
        {
            if (__onFailedPostDetected == null) {
                // This event name lacks the leading underscores that the other event names carry.
                __onFailedPostDetected = new NotificationEvent("onFailedPostUpdated");
            }

            return __onFailedPostDetected;
        }
    }
