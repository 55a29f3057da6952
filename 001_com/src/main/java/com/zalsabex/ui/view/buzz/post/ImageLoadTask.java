/*
 * Runnable that starts asynchronous thumbnail generation for a URI and hands the result to
 * ImageProcessCallback.
 */
package com.zalsabex.ui.view.buzz.post;

import android.net.Uri;

import com.veltenex.media.ThumbnailGenerator;

final class ImageLoadTask implements Runnable {

	ImageLoadTask(BTBuzzPostImageView imageView, Uri result, String path, boolean noThumbnail)
	{
		this.imageView = imageView;
		this.uri = result;
		this.path = path;
		// The noThumbnail argument is kept as hideOnComplete, which ImageProcessCallback reads
		// along with path.
		this.hideOnComplete = noThumbnail;
	}
	
	final BTBuzzPostImageView imageView;
	final Uri uri;
	final String path;
	final boolean hideOnComplete;
	
    @Override
    final public void run() {
        ThumbnailGenerator.generateThumbnailAsync(uri, new ImageProcessCallback(this));
    }
}
