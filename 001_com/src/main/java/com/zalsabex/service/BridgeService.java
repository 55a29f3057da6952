/*
 * A bound service that gives every client the same Messenger binder, so all incoming messages
 * reach one BridgeMessageHandler.
 */
package com.zalsabex.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Messenger;

public class BridgeService extends Service {

    final Messenger messenger = new Messenger(new BridgeMessageHandler(this));

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

}
