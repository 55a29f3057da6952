package com.veltenex.service;

import android.content.Context;

public final class CoreServiceConnector extends ServiceConnector {

	public CoreServiceConnector(Context context) {
		super(context, BBCoreService.class);
	}
}
