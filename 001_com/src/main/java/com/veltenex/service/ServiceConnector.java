package com.veltenex.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;

import com.veltenex.util.AppLog;

/**
 * Starts a service and binds to it; holds the bound service while connected.
 * 
 */
public class ServiceConnector {

	private ServiceConnection	connection	= new ServiceConnectionHandler(this);
	private Context				context;
	private Class				serviceClass;
	protected BBBaseService		service;

	public ServiceConnector(Context context, Class sericeClass) {
		super();
		this.context = context;
		this.serviceClass = sericeClass;
	}

	protected final void logBound() {
		AppLog.debug("Service bind:%s", service.getClass());
		return;
	}

	public final boolean startAndBind(Bundle bundle) {
		final Intent it = new Intent(context, serviceClass);

		final ComponentName p;
		p = context.startService(it);
		if (p != null) {
			final Intent itBind = new Intent(context, serviceClass);
			final boolean bindSuccess;
			bindSuccess = context.bindService(itBind, connection, Context.BIND_AUTO_CREATE);
			if (bindSuccess) {
				AppLog.debug("Bind Service Fine");
			} else {
				AppLog.debug("Bind Service Error.");
			}
			return bindSuccess;
		}
		return false;
	}

	public final boolean unbindAndStop() {

		final Intent it = new Intent(context, serviceClass);

		context.unbindService(connection);
		context.stopService(it);

		return true;
	}
}
