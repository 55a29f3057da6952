/*
 * On a stop event it halts the note view's animation, but only when the stopped note's id equals
 * this post's voiceFileId; events for other notes are ignored.
 */
package com.zalsabex.ui.view.buzz.post;

import com.veltenex.call.VoiceNotePlayingParam;
import com.veltenex.event.Listener;

final class VoiceNoteStopListener implements Listener
{

    BTBuzzPostVoiceView view;

    VoiceNoteStopListener(BTBuzzPostVoiceView v)
    {
        view = v;
    }

    @Override
    public final void fire(Object param)
    {
        VoiceNotePlayingParam playParam = (VoiceNotePlayingParam) param;
        if (playParam.getVoiceNoteId().equals(view.voiceFileId))
        {
            view.voiceNoteView.stopAnimation();
        }
    }
}
