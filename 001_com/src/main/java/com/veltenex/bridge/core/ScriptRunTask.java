package com.veltenex.bridge.core;

final class ScriptRunTask implements Runnable
{
	final BBContentWebView owner;
	final Runnable backgroundTask;
	final BBContentWebView webView;
	final String anotherScript;

	/**
	 * Starts the background task on a new thread, then passes the script to
	 * the web view.
	 * 
	 * @param owner
	 * @param backgroundTask
	 * @param webView
	 * @param anotherScript
	 */
	ScriptRunTask(BBContentWebView owner, Runnable backgroundTask,
			BBContentWebView webView, String anotherScript)
	{
		this.owner = owner;
		this.backgroundTask = backgroundTask;
		this.webView = webView;
		this.anotherScript = anotherScript;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void run()
	{
		(new Thread(backgroundTask)).start();
		// Runs immediately after starting the thread, so the script does not wait for the
		// background task.
		webView.runScript(anotherScript);
	}
}
