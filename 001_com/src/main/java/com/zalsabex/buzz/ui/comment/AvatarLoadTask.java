/*
 * Runs when an avatar download started by AvatarLoader finishes. It rereads the mini avatar, falls
 * back to the mini avatar for id 1 if that is still missing, and posts an AvatarApplyTask to the
 * main thread.
 */
package com.zalsabex.buzz.ui.comment;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.veltenex.loop.MainThread;
import com.veltenex.media.AvatarManager;

final class AvatarLoadTask implements Runnable {
	
	final AvatarLoader loader;
	
	AvatarLoadTask(AvatarLoader loader){
		this.loader = loader;
	}

	@Override
	public final void run() {
		ImageView imageView = loader.viewRef.get();
		// If the view is gone or now shows another avatar, nothing is read or posted.
		if (imageView != null && ((Long)imageView.getTag()) == loader.avatarId) {
			Bitmap copy; 
			copy = AvatarManager.getInstance().getMiniAvatar(loader.avatarId);
			if(copy == null) {
				copy = AvatarManager.getInstance().getMiniAvatar(1L);
			}
			MainThread.getInstance().post(new AvatarApplyTask(loader, copy));
		}
	}

}
