package com.veltenex.call;

import android.telephony.PhoneStateListener;

/**
 * Tracks whether a phone call is ringing or active, and reports ringing.
 */
final class CallStateListener
        extends PhoneStateListener
{
    public boolean    inCall = false;
    final CallStateMonitor owner;

    CallStateListener(CallStateMonitor monitor)
    {
        this.owner = monitor;
    }

    @Override
    public final void onCallStateChanged(int state, String incomingNumber)
    {
        super.onCallStateChanged(state, incomingNumber);
        // Only idle (0) and ringing (1) are handled; the off-hook state leaves inCall unchanged.
        switch (state) {
            case 0:
                this.inCall = false;
                break;
            case 1:
                this.inCall = true;
                CallStateMonitor.notifyCallState(state);
                break;

        }
    }
}
