/*
 * Handles the asynchronous GIF thumbnail generation that ClipboardHelper.loadImageFromUri starts
 * for source 2. On success it wraps the key and temporary path in a LabelValueItem, installs it as
 * the helper's copiedTransfer with path "src/external" and the source name, then calls the
 * callback with 0 and null. On failure it calls the callback with 1 and the error.
 */
package com.veltenex.media;

import com.veltenex.chat.item.LabelValueItem;
import com.veltenex.data.chat.ProcessingCallback;
import com.veltenex.data.chat.ProcessingError;
import com.veltenex.ui.base.ActivityResultCallback;

final class ProcessedGifCallback implements ProcessingCallback {
	final ClipboardHelper clipboardHelper;
	final String text;
	final ActivityResultCallback callback;
	
	ProcessedGifCallback(ClipboardHelper clipboardHelper, String text,
			ActivityResultCallback callback) {
		this.clipboardHelper = clipboardHelper;
		this.text = text;
		this.callback = callback;
	}
	
	@Override
	public final void onProcessingComplete(String key, String temporaryPath) {
		LabelValueItem item = new LabelValueItem(key, temporaryPath);
		
		clipboardHelper.copiedTransfer = new ClipboardEntry(clipboardHelper, item);
		clipboardHelper.copiedTransfer.setStoragePath("src/external");
		clipboardHelper.copiedTransfer.setSourceName(text);
		
		callback.run(0, null);
	}

	@Override
	public final void onProcessingFailed(ProcessingError error) {
		callback.run(1, error);
	}

}
