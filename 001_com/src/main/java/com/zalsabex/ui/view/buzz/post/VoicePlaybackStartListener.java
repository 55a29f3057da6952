/*
 * Handles a play request carrying a note id as a String. Any current player is stopped, the
 * VoiceNotePlayer singleton is stored on the view, the id is queued, and then stopPlaying is
 * called on it.
 */
package com.zalsabex.ui.view.buzz.post;

import com.zalsabex.contact.VoiceNotePlayer;
import com.veltenex.event.Listener;

final class VoicePlaybackStartListener implements Listener
{

    BTBuzzPostVoiceView view;

    VoicePlaybackStartListener(BTBuzzPostVoiceView v)
    {
        view = v;
    }

    @Override
    public final void fire(Object param)
    {
        String noteId = (String) param;
        if (view.voiceRecorder != null)
        {
            view.voiceRecorder.stop();
        }
        view.voiceRecorder = VoiceNotePlayer.getInstance();
        view.voiceRecorder.enqueue(noteId);
        view.voiceRecorder.stopPlaying();
    }
}
