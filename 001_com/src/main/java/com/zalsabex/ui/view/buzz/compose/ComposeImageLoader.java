/*
 * Worker-thread step of the compose flow. It fetches the latest screenshot from the disk cache
 * into the owner's sharedPhoto, then posts SharePhotoDialogTask so the popup is built on the main
 * thread. It keeps the anchor, context and menu, which the later steps reach through their parent
 * reference.
 */
package com.zalsabex.ui.view.buzz.compose;

import android.content.Context;
import android.view.View;

import com.veltenex.loop.MainThread;
import com.veltenex.data.chat.DiskCache;
import com.veltenex.ui.control.PopupMenu;

final class ComposeImageLoader implements Runnable {
	final BuzzComposeMenu owner;
	final PopupMenu menu;
	final Context context;
	final View anchorView;
	
	ComposeImageLoader(BuzzComposeMenu owner, View anchorView, Context context, PopupMenu menu) {
		this.owner = owner;
		this.anchorView = anchorView;
		this.context = context;
		this.menu = menu;
	}
	
	@Override
	public final void run() {
        owner.sharedPhoto = DiskCache.getInstance().getLatestScreenshot();

        MainThread.getInstance().post(new SharePhotoDialogTask(this));
	}
}
