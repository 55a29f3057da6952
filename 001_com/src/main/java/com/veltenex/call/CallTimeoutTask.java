/*
 * Fires a call-timeout event for the remote session when VoiceCallManager is still in a call that
 * has no start time yet.
 */
package com.veltenex.call;

import com.veltenex.core.event.ChatEvents;

final class CallTimeoutTask
        implements Runnable
{
    final VoiceCallManager owner;

    CallTimeoutTask(VoiceCallManager vcm)
    {
        this.owner = vcm;
    }

    @Override
    public final void run()
    {
        if ((this.owner.inCall) && (this.owner.callStartTime == 0)) {
            ChatEvents.getInstance().phoneCallEvents.callTimeout().fire(this.owner.remoteSession);
        }
    }
}
