package com.veltenex.chat3.handler;

/**
 * Turns the body of a received chat message, as the server sends it, into the content the chat
 * table stores for its metatag.
 */
public interface ContentHandler {
	byte[] decode(byte[] data);
}
