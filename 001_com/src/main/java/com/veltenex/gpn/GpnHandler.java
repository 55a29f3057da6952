/*
 * Handles messages from the GPNS client: what=1 carries a registration bundle whose token is
 * either -1, which schedules another registration request after three seconds, or a real token
 * that is submitted to the server and saved as gpns_token; what=2 sends a registration request
 * right away.
 */
package com.veltenex.gpn;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;

import com.veltenex.callsignal.RequestSender;
import com.veltenex.media.NotificationPrefs;

final class GpnHandler extends Handler {

    final GpnManager owner;

    GpnHandler(GpnManager owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message message) {

        switch (message.what) {
            case 1: {

                Bundle extras = (Bundle) message.obj;
                String token = extras.getString("REGISTRATION_ID");
                if (token.equals("-1")) {

                    postDelayed(new RetryTask(this), 3000L);
                } else {

                    RequestSender.getInstance();
                    RequestSender.submitGarenaDeviceToken(token);
                    NotificationPrefs.getInstance()._setString("gpns_token", token);
                }
            }
            break;

            case 2: {

                requestRegistration();
            }
            break;

            default: {
                // nothing to do
               }
               break;
        }
    }

    final void requestRegistration() {
        // Sends a what=0 message through the owner's client; a RemoteException is swallowed, so a
        // failed request is not retried here.
        Message msg = Message.obtain(null, 0);
        try {
            owner.gpnsClient.send(msg);
        } catch (RemoteException ignored) {
        }
    }
}
