/*
 * Starts recording on the VoiceNoteRecorder singleton when run, so the start can be posted or
 * scheduled.
 */
package com.zalsabex.ui.view.buzz.post;

import com.veltenex.call.VoiceNoteRecorder;

final class VoiceRecordStartRunnable implements Runnable
{

    BTBuzzVoiceNoteRecordUIView view;

    VoiceRecordStartRunnable(BTBuzzVoiceNoteRecordUIView v)
    {
        view = v;
    }

    @Override
    public final void run()
    {
        VoiceNoteRecorder.getInstance().startRecording();
    }
}
