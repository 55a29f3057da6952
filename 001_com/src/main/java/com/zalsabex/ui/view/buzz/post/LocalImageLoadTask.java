/*
 * Runnable that feeds a local file to onMediaResult while the please-wait indicator is shown.
 */
package com.zalsabex.ui.view.buzz.post;

import android.net.Uri;

import com.zalsabex.app.mm.R;
import com.veltenex.util.ResourceHelper;

import java.io.File;

final class LocalImageLoadTask implements Runnable {

	LocalImageLoadTask(BTBuzzPostImageView imageView, String path)
	{
		this.imageView = imageView;
		this.path = path;
	}
	
	final BTBuzzPostImageView imageView;
	final String path;
	
    @Override
    final public void run() {
        File imageFile = new File(path);
        // A path that is missing or names a directory is ignored silently, and no indicator is
        // shown.
        if (imageFile.isFile()) {
        	imageView._displayOp(ResourceHelper.getString(R.string.label_please_wait), true);
            imageView.onMediaResult(Uri.fromFile(imageFile), true);
        }
    }
}
