/*
 * Listens for connectivity-change broadcasts and keeps the last known state in connected. It tells
 * networkListener about every loss and only about a regain that follows a loss, and after each
 * event it sends a local broadcast saying whether the network is ready. A failure anywhere in the
 * handling is logged rather than thrown.
 */
package com.ixtefen.android.talktalk.plugin.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.content.LocalBroadcastManager;

import com.veltenex.logging.Logger;
import com.ixtefen.android.talktalk.plugin.network.ChannelConnection;

public class NetworkChangeReceiver extends BroadcastReceiver{

	/**
	 * Must be set before a connectivity broadcast arrives; a null value leads to a
	 * NullPointerException, which the catch block below logs.
	 */
	ChannelConnection networkListener;
	private boolean connected;

	@Override
	public void onReceive(Context context, Intent intent)
	{	
		if(context!=null && intent.getAction()!=null && intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION))
		{

			try
			{

				ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

				if(cm == null)
				{
					Logger.error("ConnectivityManager is null.");
					return;
				}

				NetworkInfo info = cm.getActiveNetworkInfo();

				// A network that is still connecting already counts as ready.
				boolean ready = ((info != null) && info.isConnectedOrConnecting());
				
				// Loss is reported on every not-ready event, even repeated ones. A regain is
				// reported only when connected was false, and since connected starts false, the
				// first ready event counts as a regain.
				if(!ready)
				{
					connected = false;					
					networkListener.onDisconnected();
					Logger.error("connection gone!!");
				}
				else if(!connected)
				{
					Logger.debug("connection back!!");
					connected = true;
					networkListener.onConnected(info);
					// This lobby-connect broadcast goes out system-wide, unlike the readiness
					// broadcast below.
					context.sendBroadcast(new Intent("com.ixtefen.android.talktalk.intent.lobby.connect"));
				}
				
				Intent readyIntent = new Intent("com.ixtefen.android.talktalk.intent.channel.network_is_ready");
				readyIntent.putExtra("is_network_ready",ready);
				// Sent after every connectivity event, whether or not the state changed.
				LocalBroadcastManager.getInstance(context).sendBroadcast(readyIntent);
			}
			catch (Exception e)
			{
				Logger.exception (e);
			}
		}
	}


}
