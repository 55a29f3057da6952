/*
 * Client side of the push service: it starts, binds, stops and unbinds the service class given to
 * it. Messages go to the service through serviceMessenger, which ClientConnection sets on connect,
 * and replies come back through replyMessenger to the caller's Handler. The constructor binds at
 * once if the service is already running.
 */
package com.ixtefen.android.gpns.client;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.ixtefen.android.gpns.BaseService;

import java.util.List;

public final class GpnsClient
{
    private Context context;
    /**
     * Null until ClientConnection.onServiceConnected runs, and reset to null on disconnect.
     */
    Messenger serviceMessenger;
    /**
     * Caller's handler, which receives every reply; may be null, in which case ReplyHandler drops
     * replies.
     */
    Handler callback;
    final Messenger replyMessenger; // replyTo for messages sent to the service
    private ServiceConnection connection;
    private Class<? extends BaseService> serviceClass;
    /**
     * Set when a bind is requested, not when the connection completes, and cleared only by stop.
     */
    private boolean bound;

    public GpnsClient(Context context1, Class<? extends BaseService> serviceClass1, Handler handler)
    {
        serviceMessenger = null;
        callback = null;
        replyMessenger = new Messenger(new ReplyHandler(this, (byte) 0));
        connection = new ClientConnection(this);
        context = context1;
        serviceClass = serviceClass1;
        callback = handler;
        if (isServiceRunning())
            bind();
    }

    public final void start()
    {
        context.startService(new Intent(context, serviceClass));
        bind();
    }

    public final void stop()
    {
        // Unbinding first matters, because stopService alone does not end a service that still has
        // bound clients.
        if (bound)
        {
            context.unbindService(connection);
            bound = false;
        }
        context.stopService(new Intent(context, serviceClass));
    }

    private boolean isServiceRunning()
    {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> runningServiceInfoList = manager.getRunningServices(Integer.MAX_VALUE);
        if (runningServiceInfoList != null)
        {
            for (ActivityManager.RunningServiceInfo info : runningServiceInfoList)
            {
                // Matches on the fully qualified class name, so any running service of that class
                // counts, whichever process started it.
                if (serviceClass.getName().equals(info.service.getClassName()))
                {
                    return true;
                }
            }
        }
        return false;
    }

    public final void send(Message msg) throws RemoteException
    {
        // When unbound, or when the connection has not completed yet, the message is dropped
        // without an error.
        if ((bound) && (serviceMessenger != null))
        {
            msg.replyTo = replyMessenger;
            serviceMessenger.send(msg);
        }
    }

    private void bind()
    {
        context.bindService(new Intent(context, serviceClass), connection, Context.BIND_AUTO_CREATE);
        // bound is set right after the request, so send can still drop messages until
        // onServiceConnected assigns serviceMessenger.
        bound = true;
    }
}
