/*
 * Runnable that stops the voice note recorder; the chat view it holds is not read.
 */
package com.zalsabex.ui.view.chat;

import com.veltenex.call.VoiceNoteRecorder;

final class VoiceCommitRunnable implements Runnable {
    final BTChatView chatView;
    
    VoiceCommitRunnable(BTChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public final void run() {
        VoiceNoteRecorder.getInstance().stopRecording();
    }
    
}
