/*
 * Finishes the current recording and, when it is long enough, saves it, stores its id and duration
 * on the record view, then calls startRecording on that view.
 */
package com.zalsabex.ui.view.buzz.post;

import com.zalsabex.app.mm.R;
import com.veltenex.call.RecordResult;
import com.veltenex.call.VoiceNoteRecorder;
import com.veltenex.media.VoiceNoteManager;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.util.AppLog;

final class VoiceUploadRunnable implements Runnable
{

    BTBuzzVoiceNoteRecordUIView view;

    VoiceUploadRunnable(BTBuzzVoiceNoteRecordUIView v)
    {
        view = v;
    }

    @Override
    public final void run()
    {
        RecordResult result = VoiceNoteRecorder.getInstance().finishRecording();
        AppLog.debug("data length:%d", result.data.length);
        // Under 1024 bytes the recording is dropped with a too-short toast and startRecording is
        // not called; at or above that size the data is saved first.
        if (result.data.length < 1024)
        {
            ToastManager.getInstance().showToastRes(R.string.hud_voice_too_short);
        }
        else
        {
            view.voiceNoteId = VoiceNoteManager.getInstance().saveVoiceNoteBytes(result.data);
            view.voiceNoteLength = result.durationMs;
            view.startRecording();
        }
    }
}
