/*
 * Responds to a voice note starting to play: if it is this post's note the note view starts
 * playback, otherwise its animation stops.
 */
package com.zalsabex.ui.view.buzz.post;

import com.veltenex.call.VoiceNotePlayingParam;
import com.veltenex.event.Listener;

final class VoiceNoteMatchListener implements Listener
{

    BTBuzzPostVoiceView view;

    VoiceNoteMatchListener(BTBuzzPostVoiceView v)
    {
        view = v;
    }

    @Override
    public final void fire(Object param)
    {
        VoiceNotePlayingParam playParam = (VoiceNotePlayingParam) param;
        // When voiceFileId is null the ids never match, so the else branch runs.
        if (playParam.getVoiceNoteId().equals(view.voiceFileId))
        {
            view.voiceNoteView.startPlayback();
        }
        else
        {
            view.voiceNoteView.stopAnimation();
        }
    }
}
