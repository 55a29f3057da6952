package com.veltenex.service;

import android.os.Binder;

public final class BBLocalBinder extends Binder {

	final BBBaseLocalService	service;

	public BBLocalBinder(BBBaseLocalService service) {
		super();
		this.service = service;
	}

}
