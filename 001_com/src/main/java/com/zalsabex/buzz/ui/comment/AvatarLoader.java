/*
 * Loads the avatar for one ImageView. It returns the cached mini avatar, or returns null after
 * starting a download whose completion runs AvatarLoadTask.
 */
package com.zalsabex.buzz.ui.comment;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.veltenex.image.ImageLoadRunnable;
import com.veltenex.media.AvatarManager;

import java.lang.ref.WeakReference;

final class AvatarLoader extends ImageLoadRunnable {
	
	final long avatarId;
 	/**
 	 * The view is held weakly so a pending download does not keep a discarded view alive, and both
 	 * follow-up tasks check it for null.
 	 */
 	WeakReference<ImageView> viewRef;
	
	public AvatarLoader(long avatarId, ImageView mediaView) {
		this.avatarId =avatarId; 
		this.viewRef = new WeakReference<ImageView>(mediaView);
	}
	
	@Override
	public final Bitmap load() {		
		Bitmap result = AvatarManager.getInstance().getMiniAvatar(avatarId);
		if(result==null){
			AvatarManager.getInstance().downloadAvatar(avatarId,new AvatarLoadTask(this));
			
		}
		return result;
	}

}
