package com.veltenex.ui.base;

import java.lang.ref.WeakReference;

/**
 * A host for one value: a list row bound to its data (as BaseItem), or, once attached, the
 * controller of a view, which then stands in m_data. The activity host is held weakly.
 */
public abstract class BaseViewHost<T> extends BaseItem<T> implements ItemHost {

	private WeakReference<ActivityHost> m_hostView;

	/**
	 * onHostInit runs at the end of attach, after the view and the host are set.
	 */
	public void attach(T view, ActivityHost activityHost) {
		this.m_data = view;
		this.m_hostView = new WeakReference<ActivityHost>(activityHost);
		this.onHostInit();
	}

	public void onHostInit() {
	}

	public T _getAttachedView() {
		return this.m_data;
	}

	/**
	 * Returns null before attach or after the host has been collected.
	 */
	public ActivityHost _getHostView() {
		return this.m_hostView == null ? null : this.m_hostView.get();
	}

	@Override
	public void onBindData(android.view.View view) {
	}

	@Override
	protected int _getViewResId() {
		return 0;
	}
}
