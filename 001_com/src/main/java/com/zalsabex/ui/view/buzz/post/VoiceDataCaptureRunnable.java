/*
 * Finishes the current recording and keeps it only if it is long enough, storing its saved id and
 * duration on the record view.
 */
package com.zalsabex.ui.view.buzz.post;

import com.zalsabex.app.mm.R;
import com.veltenex.call.RecordResult;
import com.veltenex.call.VoiceNoteRecorder;
import com.veltenex.media.VoiceNoteManager;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.util.AppLog;

final class VoiceDataCaptureRunnable implements Runnable
{

    BTBuzzVoiceNoteRecordUIView view;

    VoiceDataCaptureRunnable(BTBuzzVoiceNoteRecordUIView v)
    {
        view = v;
    }
    @Override
    public final void run() {
        RecordResult result = VoiceNoteRecorder.getInstance().finishRecording();
        AppLog.debug("data length:%d", result.data.length);
        // Recordings under 1024 bytes are dropped with a too-short toast. For example, 800 bytes
        // leaves voiceNoteId and voiceNoteLength unchanged, while 2048 bytes are saved through
        // VoiceNoteManager.
        if (result.data.length < 1024)
        {
            ToastManager.getInstance().showToastRes(R.string.hud_voice_too_short);
        }
        else
        {
            view.voiceNoteId = VoiceNoteManager.getInstance().saveVoiceNoteBytes(result.data);
            view.voiceNoteLength = result.durationMs;
        }
    }
}
