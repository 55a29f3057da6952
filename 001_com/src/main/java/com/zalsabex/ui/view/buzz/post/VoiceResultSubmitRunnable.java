/*
 * Hands a finished voice note onward. When a result is required it sets RESULT_OK with the note id
 * and length and finishes; otherwise it opens the stored redirect intent with those values added,
 * then finishes.
 */
package com.zalsabex.ui.view.buzz.post;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.util.AppLog;

final class VoiceResultSubmitRunnable implements Runnable
{

    BTBuzzVoiceNoteRecordUIView view;

    VoiceResultSubmitRunnable(BTBuzzVoiceNoteRecordUIView v)
    {
        view = v;
    }

    @Override
    public final void run()
    {
        try
        {
            if (view.resultRequired)
            {
                Intent intent = new Intent();
                // VoiceRecordResultCallback reads these two keys back.
                intent.putExtra("voice_note_id", view.voiceNoteId);
                intent.putExtra("voice_note_length", view.voiceNoteLength);
                view.getActivity().setResult(Activity.RESULT_OK, intent);
                view.finishActivity();
            }
            else
            {
                // Clears the activities above the target one in the back stack.
                view.redirectIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The extras are read, extended, then written back onto the same redirect intent.
                Bundle extras = view.redirectIntent.getExtras();
                extras.putString("voice_note_id", view.voiceNoteId);
                extras.putInt("voice_note_length", view.voiceNoteLength);
                view.redirectIntent.putExtras(extras);
                AppLog.info("GetContext: %s", view.getContext());
                view.getContext().startActivity(view.redirectIntent);
                view.finishActivity();
            }
        }
        catch (Exception err)
        {
            // An exception on either path is logged here, so finishActivity may not run and the
            // screen stays open.
            AppLog.error("Error %s", err);
            err.printStackTrace();
        }
    }
}
