/*
 * Runnable that calls startRecording on the voice note recorder; the chat view it holds is not
 * read.
 */
package com.zalsabex.ui.view.chat;

import com.veltenex.call.VoiceNoteRecorder;

final class VoiceStopRunnable implements Runnable {
    final BTChatView chatView;
    
    VoiceStopRunnable(BTChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public final void run() {
        VoiceNoteRecorder.getInstance().startRecording();
    }
    
}
