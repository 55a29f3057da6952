/*
 * Reacts to a detected screenshot by logging it. The chat is notified only when a chat session
 * exists and that session has screenshot notification enabled.
 */
package com.zalsabex.ui.view.chat;

import com.veltenex.util.AppLog;
import com.veltenex.util.Callback;

final class ScreenshotListener implements Callback {
    final BTChatView chatView;
    ScreenshotListener(BTChatView view) {
        this.chatView = view;
    }
    @Override
    public final void run() {
        AppLog.d("Screenshot detected!");
        if(chatView.chatSession != null && chatView.chatSession.isScreenshotNotifyEnabled()) {
            chatView.notifyScreenshot();
        }
    }
}
