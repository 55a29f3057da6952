/*
 * Listener for the screenshot popup. Dismissing the popup clears the shared screenshot. Tapping
 * the thumbnail opens the post screen as an image post (type 2) with the screenshot's path, then
 * closes the compose menu even if no screenshot was left. It reaches the owner, context and menu
 * through the task and loader that created it.
 */
package com.zalsabex.ui.view.buzz.compose;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.ui.view.buzz.post.BTBuzzPostActivity;
import com.veltenex.ui.control.ScreenshotListener;

final class SharePhotoCallback implements ScreenshotListener {
	final SharePhotoDialogTask parent;
	SharePhotoCallback(SharePhotoDialogTask parent) {
		this.parent = parent;
	}
	
	@Override
	public void onDismissed() {
		parent.parent.owner.sharedPhoto = null;
	}

	@Override
	public void onThumbnailClicked() {
        if (parent.parent.owner.sharedPhoto != null){
            Bundle bundle = new Bundle();
            bundle.putInt("post_type", 2);
            bundle.putString("image_path", parent.parent.owner.sharedPhoto.first);            
            Class cls = BTBuzzPostActivity.class;

            Activity activity = (Activity) parent.parent.context;
            if (activity != null) {
                Intent intent = new Intent(activity, cls);
                intent.putExtras(bundle);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
            }
        }
		parent.parent.menu.dismiss();	
	}
}
