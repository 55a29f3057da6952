/*
 * Reports a network failure. start shows a toast with the chosen string resource, calls _hideOp on
 * the view if it is still reachable, and then tells the optional TaskCallback it is done.
 */
package com.veltenex.util;

import com.zalsabex.StringResources;
import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.ui.base.BBBaseActionView;

import java.lang.ref.WeakReference;

public final class NetworkErrorTask extends CancelableRunnable {
	private int messageId = StringResources.server_no_response;
	/**
	 * Held weakly so that a pending task does not keep a closed view in memory.
	 */
	private WeakReference<BBBaseActionView> view;
	private TaskCallback callback;

	public NetworkErrorTask(int errorCode, BBBaseActionView view) {
		// The errorCode constructor uses the check-connection string, while the single-argument
		// one keeps the server_no_response default.
		this.messageId = R.string.text_please_check_network_connection;
		this.view = new WeakReference<BBBaseActionView>(view);
	}

	public NetworkErrorTask(BBBaseActionView view) {
		this.view = new WeakReference<BBBaseActionView>(view);
	}

	public final void setCallback(TaskCallback callback) {
		this.callback = callback;
	}

	@Override
	protected final void start() {
		if (this.messageId != 0) {
			ToastManager.getInstance().showToastWithLogRes(this.messageId);
		}
		BBBaseActionView view = this.view.get();
		if (view != null) {
			view._hideOp();
		}
		if (this.callback != null) {
			this.callback.onComplete();
		}
	}
}
