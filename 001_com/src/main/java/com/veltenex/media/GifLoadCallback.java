/*
 * Handles the file-based GIF thumbnail load started by ClipboardHelper.loadImageFromUri for source
 * 1. On completion it wraps the key and resulting path in a SendItem, installs it as the helper's
 * copiedTransfer with path "src/external" and the given source name, then calls the callback with
 * 0 and null. On error it calls the callback with 1 and the error.
 */
package com.veltenex.media;

import com.veltenex.model.SendItem;
import com.veltenex.data.chat.ProcessingError;
import com.veltenex.data.chat.ProcessingListener;
import com.veltenex.ui.base.ActivityResultCallback;

final class GifLoadCallback implements ProcessingListener {
	final ClipboardHelper clipboardHelper;
	final String text;
	final ActivityResultCallback callback;
	
	GifLoadCallback(ClipboardHelper clipboardHelper, String text, ActivityResultCallback callback) {
		this.clipboardHelper = clipboardHelper;
		this.text = text;
		this.callback = callback;
	}
	
	@Override
	public final void onStart() {
	}

	@Override
	public final void onComplete(String key, String value) {
		SendItem item = new SendItem();
		item.setPath(value);
		item.setKey(key);
		
		// copiedTransfer is replaced before the callback runs, so the callback can already read
		// the new value through getCopiedValue.
		clipboardHelper.copiedTransfer = new ClipboardEntry(clipboardHelper, item);
		clipboardHelper.copiedTransfer.setStoragePath("src/external");
		clipboardHelper.copiedTransfer.setSourceName(text);
		
		callback.run(0, null);
	}

	@Override
	public final void onError(ProcessingError error) {
		callback.run(1, error);
	}
}
