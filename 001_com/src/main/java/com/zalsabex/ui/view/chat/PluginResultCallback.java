/*
 * Result handler registered before a plugin activity is launched; the constructor that built it
 * decides the path, because each constructor sets exactly one of parent and launcher.
 */
package com.zalsabex.ui.view.chat;

import android.app.Activity;
import android.content.Intent;

import com.veltenex.chat.item.RichContentItem;
import com.veltenex.ui.base.ActivityResultCallback;
import com.veltenex.util.AppLog;

/**
 * Sends the text a plugin returns as a chat message; for a plugin launched with a message
 * (PluginLaunchCallback), forwards the rich content it returns.
 */
final class PluginResultCallback implements ActivityResultCallback {
    final ChatMenuListener parent;
    private final PluginLaunchCallback launcher;
    
    PluginResultCallback(ChatMenuListener parent) {
        this.parent = parent;
        this.launcher = null;
    }

    PluginResultCallback(PluginLaunchCallback launcher) {
        this.parent = null;
        this.launcher = launcher;
    }
    
    @Override
    public final void run(int resultCode, Object data) {
        // A launcher-built callback returns here and never reaches the parent branch, where parent
        // is null.
        if (this.launcher != null) {
            runRichContent(resultCode, data);
            return;
        }
        // Any other result code sends nothing; with RESULT_OK the data is cast to Intent and its
        // message_text extra is sent as text.
        if (resultCode == Activity.RESULT_OK) {
            Intent returnedIntent = (Intent) data;
            String returnMessage = returnedIntent.getStringExtra("message_text");
            this.parent.chatView.sendText(returnMessage);
        }
    }

    private void runRichContent(int resultCode, Object dataObj) {
        AppLog.info("Rich Content click result: %d", resultCode);
        // The result code is logged either way; only RESULT_OK rebuilds the item from the
        // message_text transfer string and forwards it.
        if (resultCode == Activity.RESULT_OK) {
            Intent data = (Intent) dataObj;
            RichContentItem item = new RichContentItem();
            item.fromTransferString(data.getStringExtra("message_text"));
            item.forwardItem();
        }
    }
    
}
