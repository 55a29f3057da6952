/*
 * Data holder handed to each cell, carrying one session id that reads 0 until setSessionId is
 * called.
 */
package com.zalsabex.ui.view.chat.selection.data;

public final class SelectionItem
{
	private long sessionId;
	
	public final long getSessionId()
	{
		return sessionId;
	}
	
	public final void setSessionId(long id)
	{
		this.sessionId = id;
	}
}
