/*
 * Main-thread step that shows the screenshot popup below the anchor view when the worker found a
 * screenshot; when none was found it does nothing. The popup is kept on the owner and wired to
 * SharePhotoCallback.
 */
package com.zalsabex.ui.view.buzz.compose;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.control.ScreenshotPopup;
import com.veltenex.util.ResourceHelper;

final class SharePhotoDialogTask implements Runnable {
	final ComposeImageLoader parent;
	
	SharePhotoDialogTask(ComposeImageLoader parent) {
		this.parent = parent;
	}
	
	@Override
	public final void run() {
        if(parent.owner.sharedPhoto != null)
        {
            parent.owner.sharePopup = new ScreenshotPopup(parent.anchorView, ResourceHelper.getString(R.string.label_share_photo), parent.owner.sharedPhoto);
            parent.owner.sharePopup.setListener(new SharePhotoCallback(this));
            parent.owner.sharePopup.showLower(parent.anchorView);
        }
	}
}
