package com.zalsabex.ui.view.chat;

import android.app.Activity;
import android.content.Intent;

import com.veltenex.ui.base.ActivityResultCallback;

/**
 * Sends the text a plugin returns as a chat message.
 */
final class PluginResultCallback implements ActivityResultCallback {
    final ChatMenuListener parent;
    
    PluginResultCallback(ChatMenuListener parent) {
        this.parent = parent;
    }
    
    @Override
    public final void run(int resultCode, Object data) {
        // Only RESULT_OK is handled; cancellations are ignored.
        if (resultCode == Activity.RESULT_OK) {
            Intent returnedIntent = (Intent) data;
            // Reads the "message_text" extra; a missing extra yields null, which is passed on
            // as-is.
            String returnMessage = returnedIntent.getStringExtra("message_text");
            this.parent.chatView.sendTextMessage(returnMessage);
        }
    }
    
}
