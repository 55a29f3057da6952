/*
 * The main-thread step after ImageResendTask. It fills the message's send content from the
 * thumbnail bytes and the image path, then hands the message to
 * ChatMessageDispatcher.handleImageMessage with both boolean flags set to true.
 */
package com.veltenex.media;

import com.veltenex.chat2.ChatMessageDispatcher;
import com.veltenex.chat3.MessageCodec;
import com.veltenex.util.AppLog;

final class ImageSendTask implements Runnable {
	final ImageResendTask task;
	final byte[] bytes;
	final StringBuffer text;
	
	ImageSendTask(ImageResendTask task, byte[] bytes, StringBuffer text) {
		this.task = task;
		this.bytes = bytes;
		this.text = text;
	}
	
	@Override
	public final void run() {
		AppLog.info("send image message:%s", Long.valueOf(this.task.message.getMsgid()).toString());
		MessageCodec.fillMediaSendContent(this.bytes, this.text.toString(), this.task.message);
		ChatMessageDispatcher.getInstance().handleImageMessage(true, this.task.message.getUserId(), this.task.message, true);
	}
}
