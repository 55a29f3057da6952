/*
 * Keeps a set of named local notification channels. Each channel is a NotificationCenter made on
 * first access and cached in its own field, so every later call returns that same instance.
 * Callers get a channel by calling its method and then fire on it; BBBuzzSendingQueue, for one,
 * fires onFailedPostUpdated with a list of failed item ids.
 */
package com.zalsabex.buzz.manager;

import com.veltenex.event.NotificationCenter;

public class BBUIDLNotificationManager$BBLocalNotifyCollection
    {
        private NotificationCenter __onNavigateToItem;
        public NotificationCenter onNavigateToItem()
        {
            // The null check makes creation lazy: a channel that is never asked for is never
            // built.
            if(this.__onNavigateToItem == null)
            {
                this.__onNavigateToItem = new NotificationCenter("__onNavigateToItem");
            }
            return this.__onNavigateToItem;
        }
        
        private NotificationCenter __onNavigateToTimeLine;
        public NotificationCenter onNavigateToTimeLine()
        {
            if(this.__onNavigateToTimeLine == null)
            {
                this.__onNavigateToTimeLine = new NotificationCenter("__onNavigateToTimeLine");
            }
            return this.__onNavigateToTimeLine;
        }
        
        private NotificationCenter __onPostComment;
        public NotificationCenter onPostComment()
        {
            if(this.__onPostComment == null)
            {
                this.__onPostComment = new NotificationCenter("__onPostComment");
            }
            return this.__onPostComment;
        }
        
        private NotificationCenter __onReplyComment;
        public NotificationCenter onReplyComment()
        {
            if(this.__onReplyComment == null)
            {
                this.__onReplyComment = new NotificationCenter("__onReplyComment");
            }
            return this.__onReplyComment;
        }

        /**
         * Each channel below follows the same create-once-and-cache pattern.
         */
        private NotificationCenter __onDeletingPost;
        public NotificationCenter onDeletingPost()
        {
            if(this.__onDeletingPost == null)
            {
                this.__onDeletingPost = new NotificationCenter("__onDeletingPost");
            }
            return this.__onDeletingPost;
        }

        private NotificationCenter __onDeleteMessage;
        public NotificationCenter onDeleteMessage()
        {
            if(this.__onDeleteMessage == null)
            {
                this.__onDeleteMessage = new NotificationCenter("__onDeleteMessage");
            }
            return this.__onDeleteMessage;
        }

        private NotificationCenter __onLongPressMenu;
        public NotificationCenter onLongPressMenu()
        {
            if(this.__onLongPressMenu == null)
            {
                this.__onLongPressMenu = new NotificationCenter("__onLongPressMenu");
            }
            return this.__onLongPressMenu;
        }

        private NotificationCenter __onFailedPostDetected;
        /**
         * Here the field is __onFailedPostDetected and the channel name is onFailedPostUpdated
         * without leading underscores, unlike the other channels, whose name matches their field.
         */
        public NotificationCenter onFailedPostUpdated()
        {
            if (__onFailedPostDetected == null) {
                __onFailedPostDetected = new NotificationCenter("onFailedPostUpdated");
            }

            return __onFailedPostDetected;
        }
    }
