package com.veltenex.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.veltenex.util.AppLog;

/**
 * 
 * Base service that logs its lifecycle callbacks. BBBaseLocalService extends
 * it for services bound from the same process.
 * 
 */
public class BBBaseService extends Service {

	@Override
	public void onCreate() {
		super.onCreate();
		AppLog.debug("onCreate Service:%s", this.toString());
	}

	@Override
	public void onDestroy() {
		AppLog.debug("onDestroy Service:%s", this.toString());
		super.onDestroy();
	}

	@Override
	public void onLowMemory() {
		AppLog.debug("onLowMemory Service:%s", this.toString());
		super.onLowMemory();
	}

	@Override
	public void onRebind(final Intent intent) {
		AppLog.debug("onRebind Service:%s", this.toString());
		super.onRebind(intent);
	}

	@Override
	public void onStart(final Intent intent, final int startId) {
		AppLog.debug("onStart Service:%s startId=%d", this.toString(), startId);
		super.onStart(intent, startId);
	}

	@Override
	public int onStartCommand(final Intent intent, final int flags,
			final int startId) {
		AppLog.debug("onStartCommand Service:%s startId=%d", this.toString(),
				startId);
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public boolean onUnbind(final Intent intent) {
		AppLog.debug("onUnbind Service:%s", this.toString());
		return super.onUnbind(intent);
	}

	@Override
	public IBinder onBind(final Intent intent) {
		AppLog.debug("onBind Service:%s", this.toString());
		return null;
	}
}
