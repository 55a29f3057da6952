/*
 * Takes the recorder's result and shows it on the post's voice view, then locks the record button
 * briefly.
 */
package com.zalsabex.ui.view.buzz.post;

import android.app.Activity;
import android.content.Intent;

import com.veltenex.loop.MainThread;
import com.veltenex.ui.base.ActivityResultCallback;
import com.veltenex.util.StringUtils;

final class VoiceRecordResultCallback implements ActivityResultCallback
{

    BTBuzzPostVoiceView view;

    VoiceRecordResultCallback(BTBuzzPostVoiceView v)
    {
        view = v;
    }

    @Override
    public final void run(int resultCode, Object data)
    {
        // Results are applied only on RESULT_OK and only while both the note view and the record
        // button still exist.
        if (resultCode == Activity.RESULT_OK && view.voiceNoteView != null && view.recordButton != null)
        {
            Intent intent = (Intent) data;
            view.voiceLength = intent.getIntExtra("voice_note_length", 0);
            view.voiceFileId = intent.getStringExtra("voice_note_id");
            // The length, stored from durationMs in milliseconds, goes through
            // StringUtils.roundToThousand and then integer division by 1000; if that returns 5000,
            // the view shows 5.
            view.voiceNoteView.setVoiceInfo(view.voiceFileId, StringUtils.roundToThousand(view.voiceLength) / 1000);
            view.voiceNoteView.startAnimation();
            view.recordButton.setEnabled(false);
            // VoiceButtonEnableRunnable re-enables the button 1200 ms later.
            MainThread.getInstance().postDelayed(new VoiceButtonEnableRunnable(this), 1200);
        }
    }
}
