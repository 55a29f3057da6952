/*
 * Routes each process call to the subclass's processLogic and logs any exception it throws, so a
 * failing packet never propagates out to the caller.
 */
package com.zalsabex.buzz.processor;

import com.veltenex.util.Logger;
import com.veltenex.network.CommandHandler;

public abstract class AbstractTCPProcessor implements CommandHandler {
	@Override
	public void process(byte[] data, int offset, int length) {
		try {
			__innerProcess(data, offset, length);
		} catch (Exception ex) {
			Logger.exception(ex);
		}
	}

	private void __innerProcess(byte[] data, int offset, int length) {
		processLogic(data, offset, length);
	}
	abstract public void processLogic(byte[] data, int offset, int length);
}
