/*
 * Lazily creates one shared DefaultContentParser; synchronization stops concurrent first calls
 * from building two.
 */
package com.veltenex.chat;

public final class DefaultContentParser extends MessageContentParser {
	
	private static MessageContentParserContract instance = null;

	public synchronized static MessageContentParserContract getInstance() {
		if (instance == null) {
			instance = new DefaultContentParser();
		}
		return instance;
	}

}
