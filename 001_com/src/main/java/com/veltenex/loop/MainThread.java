/*
 * A lazily created singleton that posts, delays and cancels runnables on the main looper through a
 * UiHandler. Every call lands on the main thread whatever thread makes it. schedule repeats
 * postDelayed, and the three remove methods call cancel.
 */
package com.veltenex.loop;

import android.os.Handler;
import android.os.Looper;

public class MainThread {

	private static MainThread instance;

	public static MainThread getInstance(){
		if(instance == null){
			instance = new MainThread();
		}

		return instance;
	}

	private Handler handler;

	MainThread(){
		handler = new UiHandler(this, Looper.getMainLooper());
	}

	public final void post(Runnable r){
		handler.post(r);
	}

	public final void postDelayed(Runnable r, long millisecond){
		handler.postDelayed(r, millisecond);
	}

	/**
	 * Drops every pending post of this same Runnable object; one that has already started still
	 * runs.
	 */
	public final void cancel(Runnable r){
		handler.removeCallbacks(r);
	}

	// The names other versions of the callers use for the same jobs.
	public final void schedule(Runnable r, long millisecond){
		handler.postDelayed(r, millisecond);
	}

	public final void remove(Runnable r){
		cancel(r);
	}

	public final void removeCallback(Runnable r){
		cancel(r);
	}

	public final void removeCallbacks(Runnable r){
		cancel(r);
	}

}
