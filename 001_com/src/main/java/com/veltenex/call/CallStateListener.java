/*
 * PhoneStateListener that keeps an inCall flag from call state changes and, when a call rings,
 * forwards the state through CallStateMonitor as a phone-ringing event.
 */
package com.veltenex.call;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

final class CallStateListener
        extends PhoneStateListener
{
    /**
     * Public and readable by other code; it stays true from ringing until the next idle state.
     */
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
        // Only idle and ringing are handled; the off-hook state leaves inCall unchanged.
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:
                this.inCall = false;
                break;
            case TelephonyManager.CALL_STATE_RINGING:
                this.inCall = true;
                CallStateMonitor.notifyCallState(state);
                break;

        }
    }
}
