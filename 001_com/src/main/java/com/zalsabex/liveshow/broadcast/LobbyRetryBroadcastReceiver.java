/*
 * Re-establishes the Lobby login when a connect broadcast arrives. requestReconnect sends that
 * broadcast; LiveShowActivityLifeCycleMonitor sends the same action on resume. onReceive does
 * nothing unless an active network exists and the Lobby is disconnected. It then cancels the
 * keep-alive alarm and takes credentials from the cached login response, or else from the
 * credential store for a positive user id. If either value is non-empty, RetryTask runs on
 * LobbyExecutors.EXECUTOR and RetryCallback receives its result.
 */
package com.zalsabex.liveshow.broadcast;

import tasks.AsyncLoader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Pair;

import com.zalsabex.liveshow.LobbyExecutors;
import com.zalsabex.liveshow.lobby.CachedLoginStore;
import com.veltenex.core.UserSession;
import com.veltenex.log.Logger;
import com.ixtefen.android.talktalk.plugin.app.AppComponents;
import com.ixtefen.android.talktalk.plugin.network.LobbyConnection;
import com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginResponse;

/**
 * Receives the connect intent and, when the network is available and the Lobby is not connected,
 * retries the Lobby login with the cached credentials.
 */
public class LobbyRetryBroadcastReceiver extends BroadcastReceiver {

    public static void requestReconnect(Context context) {
        Logger.d("LOGIN - fire intent to build a new login session");
        context.sendBroadcast(new Intent("com.ixtefen.android.talktalk.intent.lobby.connect"));
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        final LobbyConnection connection = AppComponents.getInstance().getLobbyConnection();

        Logger.d("[lobby] - attempt to establish connection now");

        // Starts false, so an exception while reading connectivity means no retry is attempted.
        boolean networkReady = false;
        try {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                Logger.e("[lobby] connectivityManager is null.");
                // Without a connectivity service the receiver returns before any credential
                // lookup.
                return;
            }
            NetworkInfo mActiveNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // A network that is still connecting already counts as ready.
            networkReady = mActiveNetworkInfo != null && mActiveNetworkInfo.isConnectedOrConnecting();
        } catch (Exception e) {
            Logger.e(e);
        }

        if (!connection.isLobbyConnected() && networkReady) {

            // Stops heartbeats from the previous session before a new login is attempted.
            LobbyKeepAliveBroadcastReceiver.cancel(context);

            String token = null;
            String verifier = null;

            // The cached login response takes priority; the credential store is read only when it
            // is absent and the user id is above zero.
            ZalsabexLoginResponse loginResponse = CachedLoginStore.getLoginResponse();
            if (loginResponse != null) {
                token = loginResponse.Token;
                verifier = loginResponse.SessionKey;
            } else if (UserSession.userId.intValue() > 0) {
                Logger.d("[lobby] no cached login credential, read from shared preference  user id %d", UserSession.userId);
                Pair<String, String> cached = AppComponents.getInstance().getCredentialStore().loadCredentials(UserSession.userId.intValue());
                if (cached != null) {
                    // The stored pair is ordered verifier first and token second; reading it the
                    // other way round would swap the two values.
                    verifier = cached.first;
                    token = cached.second;
                    Logger.d("[lobby] cached login credential loaded from shared preferences");
                } else {
                    Logger.e("[lobby] no cached login credential in shared preferences");
                }
            }

            // A retry needs only one non-empty value; e.g. with no cached response and user id 0,
            // both stay null and nothing is scheduled.
            if (!TextUtils.isEmpty(token) || !TextUtils.isEmpty(verifier)) {
                Logger.d("[lobby] - retry scheduled");
                AsyncLoader
                        .call(new RetryTask(this, token, verifier), LobbyExecutors.EXECUTOR)
                        .continueWith(new RetryCallback(this, context));
            }
        }
    }

}
