/*
 * Cancelable task that finishes the recording and rejects clips under 1024 bytes with a too-short
 * toast. Any longer clip has its bytes saved, and a VoiceSendRunnable carrying the save result is
 * posted to the main thread.
 */
package com.zalsabex.ui.view.chat;

import com.zalsabex.app.mm.R;
import com.veltenex.call.RecordResult;
import com.veltenex.call.VoiceNoteRecorder;
import com.veltenex.loop.MainThread;
import com.veltenex.media.VoiceNoteManager;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.util.AppLog;
import com.veltenex.util.CancelableRunnable;

final class VoiceSendTask extends CancelableRunnable {
    final BTChatView chatView;
    
    VoiceSendTask(BTChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    protected final void start() {
        RecordResult record = VoiceNoteRecorder.getInstance().finishRecording();
        
        AppLog.d("data length:%d", record.data.length);
        
        // The limit is on byte length, not time: a 1023-byte clip shows the toast and nothing is
        // saved, while a 1024-byte clip is saved.
        if (record.data.length < 1024) {
            ToastManager.getInstance().showToastRes(R.string.hud_voice_too_short);
        } else {
            String result = VoiceNoteManager.getInstance().saveVoiceNoteBytes(record.data);
            MainThread.getInstance().post(new VoiceSendRunnable(this, result, record));
        }
    }
    
}
