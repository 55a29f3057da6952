/*
 * Toggles playback of the post's voice note: one tap plays it, a tap while playing stops it.
 */
package com.zalsabex.buzz.ui.detail;

import com.veltenex.media.VoiceNoteManager;
import com.veltenex.event.BusEventCallback;

class BTBuzzDetailView$VoiceNotePlayCallback implements BusEventCallback
{

  @Override
  public void fire(Object obj)
  {
    // A null payload does nothing.
    if (obj == null)
    {
      return;
    } else
    {
      String s = (String)obj;
      // The voice view's playing flag decides: stop when set, else play the note named by the
      // string.
      if (detailView.m_voiceView.playing)
        VoiceNoteManager.getInstance().stopPlayback(false);
      else
        VoiceNoteManager.getInstance().playVoiceNote(s);
      return;
    }
  }

  final BTBuzzDetailView detailView;

  BTBuzzDetailView$VoiceNotePlayCallback(BTBuzzDetailView detailview)
  {
    super();
    detailView = detailview;
  }
}
