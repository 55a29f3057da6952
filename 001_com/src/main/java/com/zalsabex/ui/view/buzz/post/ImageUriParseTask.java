/*
 * Takes a semicolon-separated string of thumbnail URL, image URL and optional type. It copies both
 * cached files into local storage, then posts ImageItemAddTask through MainThread to show the
 * item.
 */
package com.zalsabex.ui.view.buzz.post;

import com.veltenex.media.StorageChecker;
import com.veltenex.download.FileCache;
import com.veltenex.loop.MainThread;

final class ImageUriParseTask implements Runnable {
	
	final BTBuzzPostImageView imageView;
	final String uriString;
	
	ImageUriParseTask(BTBuzzPostImageView imageView, String uriString)
	{
		this.imageView = imageView;
		this.uriString = uriString;
	}

	@Override
    public final void run() {
        // At least two parts are needed, or the indexing below throws. For example, t;i;gif marks
        // a gif, while t;i and t;i;png do not.
        String[] infoList = uriString.split(";");
        String thumbnailUrl = infoList[0];
        String imageUrl = infoList[1];

        String thumbnailPath = StorageChecker.getInstance().getThumbCachePath(thumbnailUrl);
        String imagePath = StorageChecker.getInstance().getImageCachePath(imageUrl);
        
        boolean isGif = false;
        if (infoList.length == 3)
        {
        	if ("gif".equals(infoList[2]))
        	{
        		isGif = true;
        	}
        }

        // Both copies are keyed by the image URL, with _tn added for the thumbnail, which is the
        // key ImageItemAddTask later uses.
        FileCache.getInstance().copyFile(thumbnailPath, StorageChecker.getInstance().getThumbPath(infoList[1] + "_tn"));
        FileCache.getInstance().copyFile(imagePath, StorageChecker.getInstance().getImagePath(infoList[1]));
        
        MainThread.getInstance().post(new ImageItemAddTask(this, infoList, isGif));
    }
}
