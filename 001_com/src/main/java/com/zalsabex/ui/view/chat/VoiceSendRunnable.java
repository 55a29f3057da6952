/*
 * Main-thread step that passes the saved voice note result and the recording's duration in
 * milliseconds to the chat view's sendVoiceNote.
 */
package com.zalsabex.ui.view.chat;

import com.veltenex.call.RecordResult;

final class VoiceSendRunnable implements Runnable {
    final VoiceSendTask parent;
    final String text;
    final RecordResult voiceData;
    
    VoiceSendRunnable(VoiceSendTask parent, String text, RecordResult voiceData) {
        this.parent = parent;
        this.text = text;
        this.voiceData = voiceData;
    }
    
    @Override
    public final void run() {
        this.parent.chatView.sendVoiceNote(this.text, this.voiceData.durationMs);
    }
    
}
