package com.veltenex.service;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.veltenex.download.FileCache;

final class FileServiceHandler extends Handler {

	final BBFileService	service;

	
	public FileServiceHandler(BBFileService service, Looper looper) {
		super(looper);
		this.service = service;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 1) {
			FileCache.getInstance().cleanOldFiles();
		}
		service.stopSelf(msg.arg2);
	}
}
