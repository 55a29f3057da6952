/*
 * Callback for the text popup: on finish it sends a buddy invitation for the chat's id with the
 * entered text and then shows the send panel again; on cancel it only restores the panel.
 */
package com.zalsabex.ui.view.chat;

import android.view.View;

import com.veltenex.bean.BBExtraBuddyInfo;
import com.veltenex.loop.BackgroundTasks;
import com.veltenex.media.BuddyManager;
import com.veltenex.ui.control.EditTextPopupCallback;

final class TextInputCallback implements EditTextPopupCallback {
    final BTChatView chatView;
    
    private TextInputCallback(BTChatView chatView) {
        this.chatView = chatView;
    }

    TextInputCallback(BTChatView chatView, byte unused) {
        this(chatView);
    }
    
    @Override
    public final void onFinish(String text) {
        BBExtraBuddyInfo buddy = BuddyManager.getInstance().getExtraBuddyInfo((int) this.chatView.chatId);
        // The source comes from the extra buddy info; with no info, or a source of -1, it defaults
        // to 8.
        int source = (buddy != null && buddy.getSource() != -1) ? buddy.getSource()
                : 8;

        // Only a successful send posts the limiter record to the background tasks.
        if (BuddyManager.getInstance().sendInvitation((int) this.chatView.chatId, text, source, false)) {
            BackgroundTasks.getInstance().post(new ContactUpdateRunnable(this));
        }
        this.chatView.sendPanel.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onCancel() {
        this.chatView.sendPanel.setVisibility(View.VISIBLE);
    }
    
}
