/*
 * Runs a Runnable carried in a message's obj on the given looper's thread; a message with a null
 * obj is logged and dropped.
 */
package com.veltenex.loop;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.veltenex.util.AppLog;

final class UiHandler extends Handler {

	final MainThread owner;
	UiHandler(MainThread owner, Looper looper){
		super(looper);
		this.owner = owner;
	}

	@Override
	public final void handleMessage(Message msg){
		AppLog.debug("ui handler thread id=" + Thread.currentThread().getId());

		Runnable callback = (Runnable) msg.obj;

		if(callback == null){
			AppLog.error("UI callback is null");
			return;
		}

		callback.run();
	}
}
