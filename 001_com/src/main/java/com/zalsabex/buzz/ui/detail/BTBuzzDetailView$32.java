package com.zalsabex.buzz.ui.detail;

import com.veltenex.manager.VoiceFileManager;
import com.veltenex.event.BusEventCallback;

class BTBuzzDetailView$32 implements BusEventCallback
{

  @Override
  public void fire(Object obj)
  {
    if (obj == null)
    {
      return;
    } else
    {
      String s = (String)obj;
      // The same callback toggles playback: it stops if the voice animation is playing, else
      // starts the given file.
      if (detailView.m_voiceView.isAnimationPlaying)
        VoiceFileManager.getInstance().stopPlayback(false);
      else
        VoiceFileManager.getInstance().startPlayback(s);
      return;
    }
  }

  final BTBuzzDetailView detailView;

  BTBuzzDetailView$32(BTBuzzDetailView detailview)
  {
    super();
    detailView = detailview;
  }
}
