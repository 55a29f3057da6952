/*
 * The background step for resending a failed image message, posted by
 * ChatMessageManager.resendFailedMessages for "img" messages. It extracts the image and thumbnail
 * paths from the message content and reads both files. It then either marks the message failed or
 * posts an ImageSendTask to the main thread.
 */
package com.veltenex.media;

import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.chat3.MessageCodec;
import com.veltenex.loop.MainThread;
import com.veltenex.download.FileCache;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.util.AppLog;

import java.io.IOException;

final class ImageResendTask implements Runnable {
	final ChatMessageManager owner;
	final BBChatMsgInfo message;
	
	ImageResendTask(ChatMessageManager owner, BBChatMsgInfo message) {
		this.owner = owner;
		this.message = message;
	}
	
	@Override
	public final void run() {
			
		byte[] image = null;
		byte[] thumbImage = null;
			
		StringBuffer imagePath = new StringBuffer();
		StringBuffer thumbImagePath = new StringBuffer();
		// extractMediaPaths writes the two paths into the buffers passed to it.
		MessageCodec.extractMediaPaths(message.getContent(), imagePath, thumbImagePath);
		
		try {
			image = FileCache.getInstance().readFileBytes(StoragePaths.getInstance().getImagePath(imagePath.toString()));
			thumbImage = FileCache.getInstance().readFileBytes(StoragePaths.getInstance().getThumbPath(thumbImagePath.toString()));
		} catch (Exception e) {
			AppLog.logException(e);
			return;
		}
		
		// If either file read gives null, the message gets state 3 (the same state given to
		// messages too old to resend) and is saved.
		if (image == null || thumbImage == null) {
			this.message.setState(3);
			UserDatabase.getInstance().chatDao.save(this.message);					
		} else {
			// Only the thumbnail bytes and the image path are passed on; the full image bytes are
			// not used further.
			MainThread.getInstance().post(new ImageSendTask(this, thumbImage, imagePath));
		}
	}
}
