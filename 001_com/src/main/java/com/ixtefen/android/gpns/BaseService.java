/*
 * Base for the Messenger-bound push service: onCreate publishes the context, a MessageBus and a
 * PushLogic in static fields, then calls the subclass's init. Clients bind and talk through the
 * messenger, whose ServiceHandler passes unhandled codes to handleMessage. On destroy, shutdown
 * runs before cleanup.
 */
package com.ixtefen.android.gpns;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.ixtefen.android.gpns.bus.MessageBus;
import com.ixtefen.android.gpns.logic.PushLogic;

public abstract class BaseService extends Service
{
    /**
     * Messenger created once per service instance; its binder is what every onBind returns, so all
     * bound clients share one handler.
     */
    final Messenger messenger = new Messenger(new ServiceHandler(this, (byte) 0));
    protected static Context context;
    protected static MessageBus settings;
    protected static PushLogic logic;

    public abstract void init();

    public abstract void handleMessage(Message msg);

    public abstract void cleanup();

    protected abstract void shutdown();

    @Override
    public void onCreate()
    {
        super.onCreate();
        // The statics are assigned here, so the getters below return null until the first onCreate
        // has run.
        context = this;
        settings = new MessageBus();
        logic = new PushLogic(context);
        init();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // START_STICKY asks the system to recreate the service after it is killed; the intent
        // itself is never read.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return messenger.getBinder();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        shutdown();
        cleanup();
    }

    /**
     * A RemoteException from a client that has gone away is caught and dropped, so the caller is
     * not told whether the reply arrived.
     */
    protected static void sendMessage(Messenger replyTo, Message msg)
    {
        try
        {
            replyTo.send(msg);
        }
        catch (RemoteException ex2)
        {
        }
    }

    public static Context getContext()
    {
        return context;
    }

    public static MessageBus getSettings()
    {
        return settings;
    }

    public static PushLogic getLogic()
    {
        return logic;
    }
}
