/*
 * Process-wide holder of three notification channels for group events: chat message state changes,
 * UI events and avatar long presses. Each channel is created with its fixed name on the first
 * getter call, and the same instance is returned afterwards. Listeners and firers therefore meet
 * on one object.
 */
package com.veltenex.discussion;

import com.veltenex.event.NotificationCenter;

/**
 * DiscussionEventHub
 *      比较关心的discussion相关的消息, 在这里放置
 */
public final class DiscussionEventHub {

    public static DiscussionEventHub getInstance() {
        return INSTANCE;
    }

    /**
     * Built eagerly when the class loads; the private constructor keeps this the only instance.
     */
    private static DiscussionEventHub INSTANCE = new DiscussionEventHub();

    private NotificationCenter uiEvent;
    private NotificationCenter chatMsgEvent;
    private NotificationCenter avatarLongPressEvent;

    private DiscussionEventHub() {
    }

    public final NotificationCenter getChatMsgEvent() {
        if (this.chatMsgEvent == null) {
            this.chatMsgEvent = new NotificationCenter("__onChatMsgStateChanged");
        }
        return this.chatMsgEvent;
    }

    public final NotificationCenter getUiEvent() {
        if (this.uiEvent == null) {
            this.uiEvent = new NotificationCenter("onUIEvent");
        }
        return this.uiEvent;
    }

    public final NotificationCenter getAvatarLongPressEvent() {
        if (this.avatarLongPressEvent == null) {
            this.avatarLongPressEvent = new NotificationCenter("__onAvatarLongPress");
        }
        return this.avatarLongPressEvent;
    }
}
