/*
 * Lazily created singleton that registers one CallStateListener with the telephony service and
 * turns ringing into an application event. startListening must run before stopListening, because
 * stopListening uses the manager that startListening saved.
 */
package com.veltenex.call;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.veltenex.core.event.ChatEvents;

public final class CallStateMonitor
{
    private static CallStateMonitor instance         = null;
    private TelephonyManager        telephonyManager = null;
    private CallStateListener       listener         = null;

    private CallStateMonitor()
    {
        listener = new CallStateListener(this);
    }

    public static CallStateMonitor getInstance()
    {
        if (instance == null) {
            instance = new CallStateMonitor();
        }
        return instance;
    }

    public final void startListening(Context context)
    {
        // Works from the application context, and nothing is registered if that context is null.
        Context ctx = context.getApplicationContext();
        if (ctx != null) {
            telephonyManager = ((TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE));
            // The event mask 32 is passed as it stands; stopListening passes 0 for the same
            // listener.
            telephonyManager.listen(listener, 32);
        }
    }

    public final void stopListening()
    {
        telephonyManager.listen(listener, 0);
    }

    public static void notifyCallState(int state)
    {
        ChatEvents.getInstance().phoneCallEvents.phoneRinging().fire(Integer.valueOf(state));
    }
}
