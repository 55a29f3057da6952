/*
 * Stops recording on the VoiceNoteRecorder singleton when run, so the stop can be posted or
 * scheduled.
 */
package com.zalsabex.ui.view.buzz.post;

import com.veltenex.call.VoiceNoteRecorder;

final class VoiceRecordStopRunnable implements Runnable
{

    BTBuzzVoiceNoteRecordUIView view;

    VoiceRecordStopRunnable(BTBuzzVoiceNoteRecordUIView v)
    {
        view = v;
    }

    @Override
    public final void run()
    {
        VoiceNoteRecorder.getInstance().stopRecording();
    }
}
