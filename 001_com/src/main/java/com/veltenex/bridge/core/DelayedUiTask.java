/*
 * Runnable that pauses its thread for a delay in milliseconds, then posts a UI task to the host
 * activity only if the web view's load id still matches the one captured at creation.
 */
package com.veltenex.bridge.core;

final class DelayedUiTask implements Runnable
{
	final BBContentWebView owner;
	final Integer delay;
	final BBContentWebView webView;
	final int issuedLoadId;
	final Runnable uiTask;

	DelayedUiTask(BBContentWebView owner, Integer delay,
			BBContentWebView webView, int issuedLoadId, Runnable uiTask)
	{
		this.owner = owner;
		this.delay = delay;
		this.webView = webView;
		this.issuedLoadId = issuedLoadId;
		this.uiTask = uiTask;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void run()
	{
		try
		{
			synchronized (this)
			{
				this.wait(this.delay.intValue());
			}
		}
		catch (InterruptedException e)
		{
			// An interrupt cuts the wait short; the load-id check below still runs.
			e.printStackTrace();
		}
		// Only run if no newer load was issued in the meantime
		if (this.webView.loadId == this.issuedLoadId)
		{
			this.webView.host.getActivity().runOnUiThread(this.uiTask);
		}
	}
}
