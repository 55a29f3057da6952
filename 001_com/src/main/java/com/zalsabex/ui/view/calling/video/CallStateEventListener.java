/*
 * Listener for the call-state event: each event ends the current voice call through
 * VoiceCallManager, whatever user the event names.
 */
package com.zalsabex.ui.view.calling.video;

import com.veltenex.call.VoiceCallManager;
import com.veltenex.event.Listener;
import com.veltenex.video.VideoCallInfo;

final class CallStateEventListener
    implements Listener
{
    final BTCallingVideoView view;

    CallStateEventListener(BTCallingVideoView videoView)
    {
        view = videoView;
    }

    public final void fire(Object obj)
    {
        // This runs before the user check, so it applies to every event.
        VoiceCallManager.getInstance().endCall();
        if (((VideoCallInfo)obj).userId != view.userId)
        {
            // No further handling for another user's call
        }
    }
}
