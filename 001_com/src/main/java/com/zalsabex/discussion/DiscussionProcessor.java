/*
 * Base for discussion handlers: process forwards to the subclass's handle and logs any Exception
 * it throws, so one bad packet does not propagate back to the dispatcher.
 */
package com.zalsabex.discussion;

import com.veltenex.protocol.CommandHandler;
import com.veltenex.util.AppLog;

public abstract class DiscussionProcessor implements CommandHandler {
	public DiscussionProcessor() {
	}

	@Override
	public void process(final byte[] data, int start, int length) {
		try {
			handle(data, start, length);
		} catch (final Exception e) {
			AppLog.logException(e);
		}
	}

	public abstract void handle(final byte[] data, int start, int length);
}
