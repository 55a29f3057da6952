package com.veltenex.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.renvemex.network.file.manager.TransferManager;
import com.veltenex.app.AppConfig;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.BusType;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.loop.WakeLockHolder;
import com.veltenex.media.AppStateManager;
import com.veltenex.util.AppLog;

public class BBNetworkChangeReceiver extends BroadcastReceiver {

	private int			lastType		= -2;
	private int			lastSubtype		= -2;
	private boolean		lastConnected	= false;

	@Override
	public void onReceive(final Context context, final Intent intent) {
		if (context == null) {
			return;
		}

		if (!AppStateManager.getInstance().isLocked()){
			AppLog.debug("App not authorized yet , no need notify");
			return;
		}
		final WakeLockHolder wl = new WakeLockHolder(context, "BBNetworkChangeReceiver");
		wl.acquire();
		if (intent == null) {
			AppLog.error("BBNetworkChangeReceiver error , intent=null");
			return;
		}

		final String action = intent.getAction();
		if (action == null) {
			AppLog.error("BBNetworkChangeReceiver error , action=null");
			return;
		}

		if (!action.equals(ConnectivityManager.CONNECTIVITY_ACTION))
			return;

		try {
			final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (cm == null) {
				AppLog.error("ConnectivityManager is null.");
				return;
			}
			
			final NetworkInfo info = cm.getActiveNetworkInfo();
			final int type = info == null ? -1 : info.getType();
			final int subType = info == null ? -1 : info.getSubtype();
			final boolean connected = info == null ? false : info.getState() == NetworkInfo.State.CONNECTED;

			if (type == this.lastType && subType == this.lastSubtype && connected == this.lastConnected) {
				AppLog.warn("Duplicate param received, type=" + type + ", subType=" + subType + ", connected=" + connected);
				
				return;
			}
			this.lastType = type;
			this.lastSubtype = subType;
			this.lastConnected = connected;
			
			AppLog.debug("BBNetworkChangeReceiver NetworkAvailable: %b", connected);
			EventBus2.post("core_on_network_change", new BusEvent(connected), BusType.NETWORK_BUS);
			if (connected) {
				EventBus2.post("core_on_network_available", new BusEvent(), BusType.NETWORK_BUS);
				if (AppConfig.debugMode)
					BTAppUpdateService.resumeUpdate(context);
					
			}else {
				EventBus2.post("core_on_network_unavailable", new BusEvent(), BusType.NETWORK_BUS);
			}

			TransferManager.getInstance().setNetworkAvailable(connected);
			
		} catch (final Exception e) {
			AppLog.logException(e);
		} finally {
			wl.release();
		}
	}
}
