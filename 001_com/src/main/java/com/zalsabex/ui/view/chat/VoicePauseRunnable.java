/*
 * Runnable that calls stopRecording on the voice note recorder; the chat view passed in is not
 * read.
 */
package com.zalsabex.ui.view.chat;

import com.veltenex.call.VoiceNoteRecorder;

final class VoicePauseRunnable implements Runnable {
    final BTChatView chatView;
    
    VoicePauseRunnable(BTChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public final void run() {
        VoiceNoteRecorder.getInstance().stopRecording();
    }
    
}
