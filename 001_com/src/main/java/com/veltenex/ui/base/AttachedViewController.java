/*
 * Base controller that holds its view and host only through weak references, so it does not keep
 * them alive, and calls onHostInit once both are set.
 */
package com.veltenex.ui.base;

import android.view.View;

import java.lang.ref.WeakReference;

public abstract class AttachedViewController<T extends View> {

	private WeakReference<T> m_view;
	private WeakReference<ActivityHost> m_hostView; 
	public abstract void onHostInit();
	
	public void attach(T view, ActivityHost activityHost) {
		this.m_view = new WeakReference<T>(view);
		this.m_hostView = new WeakReference<ActivityHost>(activityHost);
		this.onHostInit();
	}
	
	/**
	 * Returns null before attach or after the view has been collected, so callers must check.
	 */
	public T _getAttachedView() {
		return this.m_view == null ? null : this.m_view.get();
	}
	
	public ActivityHost _getHostView() {
		return this.m_hostView == null ? null : this.m_hostView.get();
	}
	
}
