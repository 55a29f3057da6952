/*
 * Wraps a partial wake lock tagged either per caller or for the application. release checks
 * isHeld, so calling it before acquire or twice does nothing, and finalize frees a lock that is
 * still held when the holder is collected.
 */
package com.veltenex.loop;

import android.content.Context;
import android.os.PowerManager;

import com.veltenex.app.AppInitializer;

public final class WakeLockHolder {

	private PowerManager.WakeLock wakeLock;

	public WakeLockHolder(Context context, String tag) {
		PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		wakeLock = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.PARTIAL_WAKE_LOCK, "zalsabex.wakerlock." + tag);
	}

	public WakeLockHolder(){
		PowerManager pm = (PowerManager) AppInitializer.getApplication().getSystemService(Context.POWER_SERVICE);
		wakeLock = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.PARTIAL_WAKE_LOCK, "zalsabex.wakerlock.app");
	}

	/**
	 * Wake locks count by default, so each acquire needs its own release.
	 */
	public final void acquire(){
		wakeLock.acquire();
	}

	public final void release(){
		if(wakeLock.isHeld()){
			wakeLock.release();
		}
	}

	@Override
	protected final void finalize() throws Throwable{
		if(wakeLock.isHeld()){
			wakeLock.release();
		}

		super.finalize();
	}

}
