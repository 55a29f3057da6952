package com.veltenex.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.veltenex.util.AppLog;

final class ServiceConnectionHandler implements ServiceConnection {

	final ServiceConnector	owner;

	ServiceConnectionHandler(ServiceConnector connector) {
		super();
		owner = connector;
	}

	@Override
	public final void onServiceConnected(ComponentName name, IBinder service) {
		if (name != null) {
			AppLog.debug("service connected: %s", name.getClassName());
		}
		BBLocalBinder binder = (BBLocalBinder) service;
		if (binder != null) {
			owner.service = binder.service;
			owner.logBound();
		}
	}

	@Override
	public final void onServiceDisconnected(ComponentName name) {
		if (name != null) {
			AppLog.debug("service disconnected:%s", name.getClassName());
		}
		owner.service = null;
	}

}
