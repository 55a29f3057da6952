package com.veltenex.chat3;

import com.veltenex.chat3.handler.ContentHandler;
import com.veltenex.chat3.handler.ImageContentHandler;

import java.util.HashMap;

/**
 * The metatags whose received body differs from what the chat table stores, each with its
 * decoder. Other kinds are stored as they arrive.
 */
final class ContentHandlerMap extends HashMap<String, ContentHandler> {
	ContentHandlerMap() {
		put("img", new ImageContentHandler());
	}
}
