package com.veltenex.service;

import android.content.Intent;
import android.os.IBinder;

public class BBBaseLocalService extends BBBaseService {

	private BBLocalBinder	button	= new BBLocalBinder(this);

	@Override
	public IBinder onBind(Intent intent) {
		return button;
	}

}
